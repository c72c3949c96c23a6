package menu;

import app.core.TaggedHolder;

/**
 * Posted by a hover on an item (type 0): closes the menu shown after the hovered one, then opens
 * the item's submenu.
 */
public final class MenuHoverTask implements Runnable {
    public final TaggedHolder popupHolder;
    public final MenuEntry nextEntry;
    public final MenuItemModel item;
    public final MenuModel menu;
    public final int type;

    public MenuHoverTask(TaggedHolder popupHolder, MenuEntry nextEntry, MenuItemModel item, MenuModel menu, int type) {
        this.popupHolder = popupHolder;
        this.nextEntry = nextEntry;
        this.item = item;
        this.menu = menu;
        this.type = type;
    }

    @Override
    public void run() {
        // The holder's value must be a CascadingPopup, or this cast throws ClassCastException.
        CascadingPopup popup = (CascadingPopup) this.popupHolder.value;
        // The old next menu is closed and removed before the submenu is added, so the list never
        // holds both.
        if (this.nextEntry != null) {
            this.nextEntry.menu.close(false);
            popup.showingMenus.remove(this.nextEntry);
        }
        // A plain item opens nothing; only the old entry goes.
        if (this.item.subMenu != null) {
            popup.showingMenus.add(new MenuEntry(this.item.subMenu));
        }
    }
}
