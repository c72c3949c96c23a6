package actionbar;

/**
 * The listener role of an action menu view.
 */
public interface ActionMenuCallback {
}
