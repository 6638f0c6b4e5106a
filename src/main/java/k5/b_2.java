package k5;

import dagger.hilt.internal.GeneratedComponentManager;

/** R8's name for Hilt's GeneratedComponentManager, as implemented by the app's injecting bases. */
public interface b_2 extends GeneratedComponentManager<Object> {
}
