/* Stand-in for the minified androidx ActionMenuView: only its callback w and listener B. */
package androidx.appcompat.widget;

import actionbar.ActionMenuCallback;

import menu.MenuPresenterCallback;

public class ActionMenuView {
    public MenuPresenterCallback w;
    public ActionMenuCallback B;
}
