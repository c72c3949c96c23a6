/*
 * Receives the insets given to a view and returns the insets to pass on.
 */
package views;

import android.view.View;

public interface ContentListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
