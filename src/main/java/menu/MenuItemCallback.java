/*
 * Tells a presenter's owner that a menu closed and asks whether to dismiss it.
 */
package menu;

public interface MenuItemCallback {
    void notifyMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean shouldDismissMenu(MenuModel menu);
}
