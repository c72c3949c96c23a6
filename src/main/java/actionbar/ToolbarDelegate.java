package actionbar;

/**
 * The delegate role of a toolbar.
 */
public interface ToolbarDelegate {
}
