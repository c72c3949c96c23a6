/*
 * Stand-in for the minified androidx CoordinatorLayout: a ViewGroup that keeps the last applied
 * insets (o), whether they have a top inset (p), and gives added children ChildLayoutParams.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import layout.ChildLayoutParams;

import views.WindowInsetsWrapper;

public class CoordinatorLayout extends ViewGroup {
    public WindowInsetsWrapper o;
    public boolean p;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * Places no children, unlike androidx CoordinatorLayout.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ChildLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
