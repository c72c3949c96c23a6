/*
 * Forwards menu updates and item clicks from a menu view to its owner.
 */
package menu;

import android.view.MenuItem;

public interface MenuPresenterCallback {
    void dispatchMenuUpdate(MenuModel menu);

    boolean onMenuItemClick(MenuModel menu, MenuItem menuItem);
}
