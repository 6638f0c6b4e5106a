/*
 * Keeps one process-wide registry around service binding. bind refuses an explicit target whose
 * app is in the stopped state, calls Context.bindService with an executor on API 29 and later, and
 * records each non-zzt connection in a concurrent map. unbind unbinds the recorded connection and
 * always drops its entry, ignoring the usual unbind exceptions. Connections of type zzt are never
 * recorded.
 */
package app.media;

import com.google.android.gms.common.internal.zzt;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.wrappers.Wrappers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * volatile makes a fully built tracker visible to the unlocked first check in getInstance.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Maps each tracked ServiceConnection to itself, keyed by equals; an entry lives from just
     * before a successful bind until the matching unbind.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    /**
     * Double-checked locking: the outer check skips the lock after the first call, and the inner
     * check under the lock ensures racing threads create only one instance.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            Object monitor = lock;
            synchronized (monitor) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }

            }
        }

        ConnectionTracker tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    public final boolean bind(Context context, String target, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        // Intents without an explicit component skip the stopped-package check.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);

            try {
                // 2097152 is ApplicationInfo.FLAG_STOPPED
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        boolean bound;
        if (!(connection instanceof zzt)) {
            ConcurrentHashMap connections = this.connections;
            // The connection is registered before binding, and an earlier equal entry is kept.
            ServiceConnection existing = (ServiceConnection) connections.putIfAbsent(connection, connection);
            if (existing != null && connection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, target, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }

            try {
                // The executor overload of bindService exists only from API 29; older devices or a
                // null executor use the three-argument form.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, connection);
                } else {
                    bound = context.bindService(intent, connection, flags);
                }
            } catch (Throwable e) {
                connections.remove(connection, connection);
                throw e;
            }
            // A false result from bindService also undoes the registration and is reported to the
            // caller.
            if (!bound) {
                connections.remove(connection, connection);
                return false;
            }
        } else {
            // zzt connections are bound the same way but never enter the map.
            if (executor == null) {
                executor = null;
            }
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bound = context.bindService(intent, flags, executor, connection);
            } else {
                bound = context.bindService(intent, connection, flags);
            }
        }
        return bound;
    }

    public final void unbind(Context context, ServiceConnection connection) {
        if (!(connection instanceof zzt) && this.connections.containsKey(connection)) {
            ConcurrentHashMap connections = this.connections;

            try {
                // Unbinds the instance stored in the map, which may be a different object that is
                // equal to the argument.
                ServiceConnection tracked = (ServiceConnection) connections.get(connection);
                // Failures while unbinding are ignored
                try {
                    context.unbindService(tracked);
                } catch (IllegalArgumentException e) {
                } catch (IllegalStateException e) {
                } catch (NoSuchElementException e) {
                }
            } finally {
                // finally drops the entry even when unbindService throws something other than the
                // three ignored exceptions.
                connections.remove(connection);
            }

        } else {
            // zzt and untracked connections are unbound directly, with the same three exceptions
            // ignored.
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException e) {
            } catch (IllegalStateException e) {
            } catch (NoSuchElementException e) {
            }

        }
    }
}
