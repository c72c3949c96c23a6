/*
 * Holds platform window insets and asks the platform object whether they were consumed each time
 * it is checked.
 */
package views;

import android.view.WindowInsets;

public final class WindowInsetsHolder {
    public final WindowInsets insets;

    public WindowInsetsHolder(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return this.insets.isConsumed();
    }
}
