package actionbar;

import menu.MenuItemCallback;
import menu.MenuModel;

/**
 * Presents a menu bar's root menu.
 */
public final class MenuBarPresenter {
    /**
     * The root menu this bar presents; callback is told when menus close.
     */
    public MenuModel menu;
    public MenuItemCallback callback;
}
