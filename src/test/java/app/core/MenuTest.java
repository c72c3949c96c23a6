/*
 * Drives the holder's menu roles against a cascading popup that shows root and, after it, a second
 * submenu of root. After a 200 ms delay, a hover closes the menu shown after the hovered one and
 * adds the item's submenu. A cancelled hover, or a hover in a menu that is not showing, changes
 * nothing. Closing a submenu closes its root menu and reports the submenu to the presenter's
 * callback.
 */
package app.core;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import actionbar.MenuBarPresenter;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuItemCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.NestedMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final CascadingPopup popup = new CascadingPopup();
    /**
     * Every hover in these tests goes through this holder, which wraps the popup.
     */
    private final TaggedHolder holder = new TaggedHolder(0, this.popup);
    private final MenuModel root = new MenuModel();
    private final MenuItemModel item = new MenuItemModel();
    /**
     * Constructing a NestedMenu also sets item.subMenu, so a hover on item opens sub.
     */
    private final NestedMenu sub = new NestedMenu(this.root, this.item);
    /**
     * A sibling submenu of root that stands as the menu shown after root; a hover must close it.
     */
    private final MenuModel following = new NestedMenu(this.root, new MenuItemModel());
    /**
     * Collects each menu the test callbacks report, in call order.
     */
    private final List<MenuModel> told = new ArrayList<>();

    @Before
    public void show() {
        this.popup.showingMenus.add(new MenuEntry(this.root));
        // The order matters: following sits right after root, at index 1.
        this.popup.showingMenus.add(new MenuEntry(this.following));
    }

    @Test
    public void hoverOpensTheSubmenuAfter200Ms() {
        this.holder.scheduleMenuShow(this.root, this.item);
        // At 199 ms the delayed hover has not acted yet.
        ShadowLooper.idleMainLooper(199, MILLISECONDS);
        assertFalse(this.following.closed);
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertTrue(this.following.closed);
        // following is removed and sub is added, so the count stays at 2 with sub at index 1.
        assertEquals(2, this.popup.showingMenus.size());
        assertSame(this.sub, this.popup.showingMenus.get(1).menu);
    }

    @Test
    public void cancelledOrHiddenMenusOpenNothing() {
        this.holder.scheduleMenuShow(this.root, this.item);
        this.holder.cancelMenuCallbacks(this.root, this.item);
        // This menu was never shown, so a hover in it must have no effect.
        this.holder.scheduleMenuShow(new MenuModel(), this.item);
        // Idling well past 200 ms shows that the cancelled hover is gone, not just late.
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertFalse(this.following.closed);
        assertSame(this.following, this.popup.showingMenus.get(1).menu);
    }

    @Test
    public void closingASubmenuClosesTheRootAndAsksTheCallback() {
        MenuBarPresenter presenter = new MenuBarPresenter();
        presenter.menu = this.root;
        presenter.callback = new MenuItemCallback() {
            public void notifyMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
                MenuTest.this.told.add(menu);
            }

            public boolean shouldDismissMenu(MenuModel menu) {
                return true;
            }
        };
        TaggedHolder bar = new TaggedHolder(0, presenter);
        // sub's root menu is root, so closing sub closes root as well, while the callback is told
        // about sub, the menu passed in.
        bar.notifyMenuClosed(this.sub, false);
        assertTrue(this.root.closed);
        assertEquals(List.of(this.sub), this.told);
        // Dismissal is refused for the root menu and granted for the submenu, even though the
        // callback answers true for both.
        assertFalse(bar.shouldDismissMenu(this.root));
        assertTrue(bar.shouldDismissMenu(this.sub));
    }

    @Test
    public void actionMenuViewForwardsUpdatesAndUnhandledClicks() {
        ActionMenuView view = new ActionMenuView();
        view.w = new MenuPresenterCallback() {
            public void dispatchMenuUpdate(MenuModel menu) {
                MenuTest.this.told.add(menu);
            }

            public boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
                return true;
            }
        };
        view.B = new TaggedHolder(0, new Toolbar());
        TaggedHolder holder = new TaggedHolder(0, view);
        // The update should arrive at the test's MenuPresenterCallback, which records the menu.
        holder.dispatchMenuUpdate(this.root);
        assertEquals(List.of(this.root), this.told);
        // The click returns false even though the test's presenter callback returns true.
        assertFalse(holder.onMenuItemClick(this.root, null));
    }
}
