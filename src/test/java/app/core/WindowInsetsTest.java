/*
 * Checks what TaggedHolder's onApplyWindowInsets does to a CoordinatorLayout: it stores the insets
 * and a top-inset flag on the layout, enables drawing while a top inset or a background is
 * present, and requests a new layout only when the insets differ from the last ones applied.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import views.WindowInsetsWrapper;

@RunWith(RobolectricTestRunner.class)
public class WindowInsetsTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh layout and
     * holder.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final CoordinatorLayout layout = new CoordinatorLayout(this.context);
    private final TaggedHolder holder = new TaggedHolder(0, this.layout);

    /**
     * Only top and bottom system-window insets are set; left and right stay zero.
     */
    private WindowInsetsWrapper insets(int top, int bottom) {
        return new WindowInsetsWrapper(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, bottom)).build());
    }

    @Test
    public void topInsetIsKeptDrawnAndLaidOutOnce() {
        this.layout.addView(new View(this.context));
        this.holder.onApplyWindowInsets(this.layout, insets(24, 0));
        assertTrue(this.layout.p);
        assertFalse(this.layout.willNotDraw());
        this.layout.layout(0, 0, 100, 100);
        WindowInsetsWrapper insets = insets(30, 0);
        assertSame(insets, this.holder.onApplyWindowInsets(this.layout, insets));
        assertSame(insets, this.layout.o);
        assertTrue(this.layout.isLayoutRequested());
        this.layout.layout(0, 0, 100, 100);
        // Insets equal to the stored 30/0 must not request another layout.
        this.holder.onApplyWindowInsets(this.layout, insets(30, 0));
        assertFalse(this.layout.isLayoutRequested());
    }

    @Test
    public void withoutTopInsetOnlyABackgroundDraws() {
        this.holder.onApplyWindowInsets(this.layout, insets(24, 0));
        this.holder.onApplyWindowInsets(this.layout, insets(0, 10));
        assertFalse(this.layout.p);
        assertTrue(this.layout.willNotDraw());
        // With no top inset, drawing returns only once a background exists.
        this.layout.setBackgroundColor(Color.BLUE);
        this.holder.onApplyWindowInsets(this.layout, insets(0, 20));
        assertFalse(this.layout.willNotDraw());
    }
}
