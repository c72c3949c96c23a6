package menu;

/**
 * A submenu, opened by an item of its parent menu.
 */
public final class NestedMenu extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItemModel menuItem;

    /**
     * Registers itself as the item's submenu. getRootMenu walks up through the parents to the
     * first plain MenuModel.
     */
    public NestedMenu(MenuModel parentMenu, MenuItemModel menuItem) {
        this.parentMenu = parentMenu;
        this.menuItem = menuItem;
        menuItem.subMenu = this;
    }

    @Override
    public MenuModel getRootMenu() {
        return this.parentMenu.getRootMenu();
    }
}
