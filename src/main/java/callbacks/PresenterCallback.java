/*
 * Schedules and cancels opening an item's submenu inside a given menu.
 */
package callbacks;

import menu.MenuItemModel;
import menu.MenuModel;

public interface PresenterCallback {
    void scheduleMenuShow(MenuModel menu, MenuItemModel item);

    void cancelMenuCallbacks(MenuModel menu, MenuItemModel item);
}
