/*
 * Reports whether a view is set to fit system windows.
 */
package views;

import android.view.View;

public final class ViewLayoutCheck {
    private ViewLayoutCheck() {
    }

    public static boolean fitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
