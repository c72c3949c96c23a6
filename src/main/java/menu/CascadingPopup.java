package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A popup that shows a menu and, beside it, the submenus opened from it.
 */
public final class CascadingPopup {
    /**
     * Uses the main looper, so posted hover tasks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The showing menus, in the order shown. */
    public final ArrayList<MenuEntry> showingMenus = new ArrayList<>();
}
