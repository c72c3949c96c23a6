package views;

import android.view.WindowInsets;

import objects.ObjectUtils;

/**
 * Wraps the platform insets given to a view; two wrappers of equal insets are equal.
 */
public final class WindowInsetsWrapper {
    public final WindowInsetsHolder impl;

    /**
     * Null insets are accepted: equals copes with them, but getTopInset and hashCode throw.
     */
    public WindowInsetsWrapper(WindowInsets insets) {
        this.impl = new WindowInsetsHolder(insets);
    }

    /** The system window top inset. */
    public int getTopInset() {
        return this.impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsWrapper && ObjectUtils.equal(this.impl.insets, ((WindowInsetsWrapper) o).impl.insets);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal insets give equal hash codes.
        return this.impl.insets.hashCode();
    }
}
