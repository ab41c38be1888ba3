// Stand-in for AppCompat's ActionMenuView: only the two callbacks this library reads.
package androidx.appcompat.widget;

import unnamed.MenuCallback;
import unnamed.MenuItemClickHandler;

public class ActionMenuView {

    /** Gets the menus this view forwards. */
    public MenuCallback E0;
    /** Handles item clicks. */
    public MenuItemClickHandler J0;
}
