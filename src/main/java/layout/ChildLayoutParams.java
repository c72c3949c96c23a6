package layout;

import android.view.ViewGroup;

/**
 * The layout params of a coordinator layout's child.
 */
public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Untyped; whoever reads it must cast it to the behavior class in use.
     */
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
