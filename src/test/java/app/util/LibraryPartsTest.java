/*
 * Calls parts that no screen uses directly, as an outside caller would: the object pool, the
 * EnumSet factory, AppUtils' helpers, the breadcrumb proxy behind CrashlyticsCallbacks, and
 * ConnectionTracker. Each test pins the edge cases of one part. For the pool these are capacity,
 * duplicates and emptiness; for AppUtils, missing or extra format arguments and byte escaping; for
 * the proxy, breadcrumbs that arrive before a handler is set.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.injection.EnumSetFactory;
import app.media.ConnectionTracker;

import breadcrumbs.Breadcrumb;
import breadcrumbs.BreadcrumbHandler;

import com.google.android.gms.internal.measurement.b3_2;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pool.ObjectPool;
import proxy.BreadcrumbProxy;
import ui.main.CrashlyticsCallbacks;

/** The library-style parts no screen calls, called as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    @Test
    public void poolAndEnumSetFactory() {
        // With capacity 2, pushing the same object twice throws. A push into a full pool returns
        // false instead of throwing. Pops come back last in, first out, and an empty pool pops
        // null.
        ObjectPool pool = new ObjectPool(2);
        assertTrue(pool.push("a"));
        assertThrows(IllegalStateException.class, () -> pool.push("a"));
        assertTrue(pool.push("b"));
        assertFalse(pool.push("c"));
        assertEquals("b", pool.pop());
        assertEquals("a", pool.pop());
        assertNull(pool.pop());
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));

        // The element type comes from the TypeToken's parameterized type, which gives an empty
        // EnumSet of TimeUnit. The raw EnumSet.class names no enum type, so construct fails with
        // JsonIOException.
        Object set = new EnumSetFactory(new TypeToken<EnumSet<TimeUnit>>() {}.getType()).construct();
        assertEquals(EnumSet.noneOf(TimeUnit.class), set);
        assertThrows(JsonIOException.class, () -> new EnumSetFactory(EnumSet.class).construct());
    }

    @Test
    public void appUtils() {
        // Arguments beyond the placeholders are appended in brackets, with null printed as null. A
        // placeholder with no argument left stays as %s.
        assertEquals("x=1 [2, null]", AppUtils.lenientFormat("x=%s", 1, 2, null));
        assertEquals("1 and %s", AppUtils.lenientFormat("%s and %s", 1));
        assertEquals(0xFF000000, AppUtils.interpolateColor(0f, 0xFF000000, 0xFFFFFFFF));
        // Halfway between black and white, each channel is expected to be 0xBC, not the plain
        // average 0x7F or 0x80. The test therefore pins the curve interpolateColor uses.
        assertEquals(0xFFBCBCBC, AppUtils.interpolateColor(0.5f, 0xFF000000, 0xFFFFFFFF));
        // Printable bytes stay as they are. Newline becomes \n, the byte 0xFF becomes the octal
        // escape \377, and a double quote gets a backslash.
        assertEquals("a\\n\\377\\\"", AppUtils.escapeBytes(new b3_2(new byte[] {'a', '\n', (byte) 0xFF, '"'})));
        // The Kotlin class of the primitive long must map to java.lang.Long.
        assertEquals(Long.class, AppUtils.primitiveToWrapper(Reflection.getOrCreateKotlinClass(long.class)));
        assertFalse(AppUtils.isInstantApp2(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void breadcrumbsQueueWhileDeferred() {
        BreadcrumbProxy proxy = new BreadcrumbProxy();
        Breadcrumb first = new Breadcrumb();
        // No handler is set yet, so this first breadcrumb can only be queued in pending.
        new CrashlyticsCallbacks(proxy).handle(first);
        List<Breadcrumb> handled = new ArrayList<>();
        proxy.handler = handled::add;
        new CrashlyticsCallbacks(proxy).handle(new Breadcrumb());
        // Setting the handler does not drain the queue: the first breadcrumb stays pending, and
        // only the second reaches the handler.
        assertEquals(List.of(first), proxy.pending);
        assertEquals(1, handled.size());
    }

    @Test
    public void connectionTrackerUnbindsWhatItBound() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceConnection connection = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {}
            public void onServiceDisconnected(ComponentName name) {}
        };
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        // The test expects bind to report success here even though no such service is declared, so
        // the tracker can be seen to record the connection and then drop it on unbind.
        Intent intent = new Intent().setComponent(new ComponentName(context, "x.Service"));
        assertTrue(tracker.bind(context, "test", intent, connection, Context.BIND_AUTO_CREATE, null));
        assertTrue(tracker.connections.containsKey(connection));
        tracker.unbind(context, connection);
        assertFalse(tracker.connections.containsKey(connection));
    }
}
