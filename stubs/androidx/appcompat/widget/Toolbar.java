// Stand-in for AppCompat's Toolbar: only its menu providers and click listener.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MenuItemClickListener;
import unnamed.MenuProviderEntry;

public class Toolbar {

    /** The registered menu providers. */
    public final MenuHost P0 = new MenuHost();
    /** The listener that decides item clicks no provider handled. */
    public MenuItemClickListener R0;

    /** Holds the toolbar's menu providers in registration order. */
    public static final class MenuHost {

        public final CopyOnWriteArrayList<MenuProviderEntry> X = new CopyOnWriteArrayList<>();
    }
}
