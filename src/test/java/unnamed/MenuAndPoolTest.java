/*
 * Robolectric tests for MediaPickerBridge in three roles: as a holder of one delegate picked by
 * constructor argument, as a menu forwarder over an ActionMenuView, and as a pooled object tracked
 * by the static fields poolHead and poolSize. ThrowingCastHandler is tested as well. Released
 * bridges stay in the static pool from one test to the next, so the pool tests reset both fields
 * first. release adds a bridge to the pool and obtain takes back the most recently released one,
 * whose delegate is then null.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MenuAndPoolTest {

    @Test
    public void kindCodesGiveTheirDelegatesAndRecycleClearsAndQueues() {
        // Kind codes pick the delegate. 6 gives the shared EmptyValues, 13 a main-looper Handler
        // that marks its messages asynchronous, 14 an empty ConcurrentHashMap, 19 nothing, 23 an
        // empty NodeVector with room for 16 nodes, and 0 an ArrayDeque.
        assertSame(EmptyValues.INSTANCE, new MediaPickerBridge(6).delegate);
        Handler h = (Handler) new MediaPickerBridge(13).delegate;
        assertSame(Looper.getMainLooper(), h.getLooper());
        Message m = Message.obtain(h, () -> { });
        h.sendMessage(m);
        assertTrue(m.isAsynchronous());
        assertTrue(((ConcurrentHashMap) new MediaPickerBridge(14).delegate).isEmpty());
        assertNull(new MediaPickerBridge(19).delegate);
        NodeVector v = (NodeVector) new MediaPickerBridge(23).delegate;
        assertEquals(0, v.size);
        assertEquals(16, v.content.length);
        MediaPickerBridge b = new MediaPickerBridge(0);
        PooledEntry e = new PooledEntry();
        e.key = "k";
        e.value = "v";
        // recycle clears the entry's key and value and adds the entry to the bridge's deque.
        b.recycle(e);
        assertNull(e.key);
        assertNull(e.value);
        ArrayDeque q = (ArrayDeque) b.delegate;
        assertEquals(1, q.size());
        assertSame(e, q.peek());
    }

    @Test
    public void forwardMenuItemHandsMenuToCallbackOrDoesNothing() {
        MenuModel[] got = new MenuModel[1];
        ActionMenuView v = new ActionMenuView();
        MediaPickerBridge b = new MediaPickerBridge((Object) v);
        MenuModel menu = new MenuModel();
        // With no callback set on the view, forwarding does nothing and does not throw.
        b.forwardMenuItem(menu);
        v.E0 = new MenuCallback() {
            public void forwardMenuItem(MenuModel m) {
                got[0] = m;
            }

            public boolean onMenuItemClick(MenuModel m, MenuItem i) {
                return false;
            }
        };
        b.forwardMenuItem(menu);
        assertSame(menu, got[0]);
    }

    @Test
    public void onMenuItemClickAsksProvidersThenListener() {
        MenuItem item = new RoboMenuItem();
        ActionMenuView v = new ActionMenuView();
        MediaPickerBridge b = new MediaPickerBridge((Object) v);
        MenuModel menu = new MenuModel();
        // With no toolbar handler set on the view, the click is not handled.
        assertFalse(b.onMenuItemClick(menu, item));
        Toolbar t = new Toolbar();
        v.J0 = new ToolbarMenuBridge(t);
        // Each step changes one thing. A bare toolbar handles nothing. An entry answering false
        // plus R0 true for this item makes the click handled. R0 false makes it unhandled again. A
        // second entry answering true makes it handled whatever R0 says.
        assertFalse(b.onMenuItemClick(menu, item));
        t.P0.X.add(new MenuProviderEntry(() -> false));
        t.R0 = i -> i == item;
        assertTrue(b.onMenuItemClick(menu, item));
        t.R0 = i -> false;
        assertFalse(b.onMenuItemClick(menu, item));
        t.P0.X.add(new MenuProviderEntry(() -> true));
        assertTrue(b.onMenuItemClick(menu, item));
    }

    @Test
    public void releasedInstanceIntoEmptyPoolThenObtainTwice() {
        // Both statics are reset so that bridges released by earlier tests don't come back here.
        MediaPickerBridge.poolHead = null;
        MediaPickerBridge.poolSize = 0;
        MediaPickerBridge b = new MediaPickerBridge(new String[] {"a"});
        b.release();
        // The released bridge comes back first with a null delegate. With the pool then empty, the
        // next obtain makes a new bridge.
        assertSame(b, MediaPickerBridge.obtain());
        assertNull(b.delegate);
        MediaPickerBridge c = MediaPickerBridge.obtain();
        assertNotSame(b, c);
        assertNull(c.delegate);
    }

    @Test
    public void poolKeepsFiveAndDropsTheSixth() {
        MediaPickerBridge.poolHead = null;
        MediaPickerBridge.poolSize = 0;
        MediaPickerBridge[] r = new MediaPickerBridge[6];
        for (int i = 0; i < 6; i++) {
            r[i] = new MediaPickerBridge(0);
            r[i].release();
        }
        // Six releases leave only five bridges pooled, so the sixth is dropped.
        assertEquals(5, MediaPickerBridge.poolSize);
        // obtain hands the bridges back newest first, r[4] down to r[0]. After that, the next
        // obtain gives a new bridge rather than the dropped r[5].
        for (int i = 4; i >= 0; i--) {
            assertSame(r[i], MediaPickerBridge.obtain());
            assertNull(r[i].delegate);
        }
        assertEquals(0, MediaPickerBridge.poolSize);
        MediaPickerBridge n = MediaPickerBridge.obtain();
        assertNotSame(r[5], n);
        assertNotSame(r[0], n);
    }

    @Test
    public void throwingCastHandlerLoadsAndThrows() {
        PairHandler h = ThrowingCastHandler.INSTANCE;
        // handle throws for both a null and a String first argument, with a different exception
        // type for each.
        assertThrows(NullPointerException.class, () -> h.handle(null, new HandlerKey()));
        assertThrows(ClassCastException.class, () -> h.handle("x", new HandlerKey()));
    }
}
