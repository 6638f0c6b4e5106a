/*
 * Activity-retained scope of the dependency graph. It keeps its parent application component and
 * returns a fresh activity component builder tied to both components on each call. It also exposes
 * one retained lifecycle that is created on first request and reused afterwards.
 */
package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedCache
        extends ActivityComponentBase {
    /**
     * Handed to each activity component builder, so every activity component built here shares
     * this same retained component.
     */
    public final ActivityRetainedCache self = this;

    public final ApplicationComponentImpl applicationComponent;

    public final Provider<ActivityRetainedLifecycle> cache;

    public ActivityRetainedCache(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
        // SingletonProvider alone makes a new RetainedLifecycleImpl on every get, so any sharing depends on the
        // DoubleCheck.provider wrapper.
        this.cache = DoubleCheck.provider(new SingletonProvider<>());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        ActivityRetainedCache activityRetained = this.self;
        ApplicationComponentImpl application = this.applicationComponent;
        // Each call returns a new builder over this same pair of components.
        return new ActivityComponentBuilderImpl(application, 1, activityRetained);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The first call creates the lifecycle, and every later call on this component returns
        // that same instance.
        return this.cache.get();
    }

    public static final class SingletonProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
