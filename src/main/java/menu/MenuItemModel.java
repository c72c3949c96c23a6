package menu;

/**
 * subMenu is set by the NestedMenu constructor; a later NestedMenu for the same item replaces it.
 */
public final class MenuItemModel {
    /** The submenu that the item opens; null for a plain item. */
    public NestedMenu subMenu;
}
