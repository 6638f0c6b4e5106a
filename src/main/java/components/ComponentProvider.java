package components;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager under the name the main activity's injecting base uses. */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
}
