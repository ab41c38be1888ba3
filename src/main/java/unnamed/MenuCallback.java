package unnamed;

import android.view.MenuItem;

/** Gets the menus an action menu forwards and the clicks on their items. */
public interface MenuCallback {

    void forwardMenuItem(MenuModel menu);

    boolean onMenuItemClick(MenuModel menu, MenuItem item);
}
