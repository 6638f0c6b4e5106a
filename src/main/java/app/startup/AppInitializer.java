/*
 * Discovers component initializers listed in a Bundle and runs each one once, dependencies first.
 * discoverInitializers keeps the classes whose bundle value equals the startup marker string and
 * that implement Initializer, then passes each to doInitialize with one shared set of classes in
 * progress. doInitialize recurses through each instance's dependencies(), uses that set to detect
 * cycles, and caches every create() result in initialized so that later requests get the same
 * object. One shared instance is reached through getInstance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import tracing.Tracing;

import com.prilanix.playback.R;

/**
 * This class holds the discovered and initialized {@link Initializer}s, to prevent multiple
 * initializations of the components.
 */
public final class AppInitializer {

  public static final Object instanceLock = new Object();
  /**
   * Double-checked locking on instanceLock; the field is volatile so a thread that sees it
   * non-null also sees the constructed object.
   */
  public static volatile AppInitializer instance;

  // holds discovered initializers for lookup.
  public final HashSet<Class<? extends Initializer<?>>> discovered;
  // holds initialized initializers to prevent repeated initialization.
  public final HashMap<Class<?>, Object> initialized;

  public final Context appContext;

  public AppInitializer(@NonNull Context context) {
    // Keeps the application context, not the context passed in, and passes it to every create()
    // call.
    appContext = context.getApplicationContext();
    discovered = new HashSet<>();
    initialized = new HashMap<>();
  }

  public static @NonNull AppInitializer getInstance(@NonNull Context context) {
    if (instance == null) {
      synchronized (instanceLock) {
        if (instance == null) {
          instance = new AppInitializer(context);
        }
      }
    }
    return instance;
  }

  /**
   * Discovers {@link Initializer}s from a {@link Bundle}.
   *
   * @param bundle containing fully qualified component names for {@link Initializer}.
   */
  public final void discoverInitializers(Bundle bundle) {
    // Only bundle entries whose value equals this resource string are treated as initializers;
    // other entries are ignored.
    String startup = appContext.getString(R.string.androidx_startup);
    if (bundle != null) {
      try {
        HashSet<Class<?>> components = new HashSet<>();
        for (String key : bundle.keySet()) {
          String value = bundle.getString(key, null);
          if (startup.equals(value)) {
            // An unknown class name throws ClassNotFoundException, which is rethrown as
            // StartupException. A class that is not an Initializer is skipped.
            Class<?> clazz = Class.forName(key);
            if (Initializer.class.isAssignableFrom(clazz)) {
              discovered.add(
                  (Class<? extends Initializer<?>>) clazz);
            }
          }
        }

        // Also revisits classes found by earlier calls; those already in initialized just return
        // their cached result.
        for (Class<? extends Initializer<?>> component : discovered) {
          doInitialize(component, components);
        }
      } catch (ClassNotFoundException exception) {
        throw new StartupException(exception);
      }
    }
  }

  public final Object doInitialize(Class<? extends Initializer<?>> component,
      HashSet<Class<?>> initializing) {
    if (Tracing.isEnabled()) {
      Trace.beginSection(component.getSimpleName());
    }
    Object result;
    try {
      // Example: A depends on B and B depends on A. The set holds A, B is added, then A is
      // requested again and the cycle is reported. The nested throw is wrapped in StartupException
      // by the outer call's catch.
      if (initializing.contains(component)) {
        String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
        throw new IllegalStateException(message);
      }
      if (!initialized.containsKey(component)) {
        initializing.add(component);
        try {
          Class<?> clazz = component;
          // Needs a no-argument constructor; any failure here, in dependencies() or in create() is
          // wrapped at the catch below.
          Constructor<?> constructor = clazz.getDeclaredConstructor();
          Initializer<?> instance = (Initializer<?>) constructor.newInstance();
          List<Class<? extends Initializer<?>>> dependencies = instance.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class<? extends Initializer<?>> clazzDep : dependencies) {
              if (!initialized.containsKey(clazzDep)) {
                doInitialize(clazzDep, initializing);
              }
            }
          }
          result = instance.create(appContext);
          initializing.remove(component);
          initialized.put(component, result);

        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        result = initialized.get(component);
      }
    } finally {
      Trace.endSection();
    }
    return result;
  }
}
