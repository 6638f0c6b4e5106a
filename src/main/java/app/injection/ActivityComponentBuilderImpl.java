/*
 * Collects the activity Hilt hands it and then builds the activity-level component from the
 * application component and retained cache captured at construction. activity(...) must be called
 * before build.
 */
package app.injection;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.Preconditions;

/**
 * The activity component's builder, which the activity-retained component creates as
 * ActivityComponentBuilderImpl(application, 1, retained). It builds the activity component
 * (ViewModelComponent) for the activity Hilt hands it.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    /**
     * Held as Object and cast only in build: application must be an ApplicationComponentImpl and
     * retained an ActivityRetainedCache, or build throws ClassCastException.
     */
    public final Object application;
    public final int kind;
    public final Object retained;
    public Activity activity;

    public ActivityComponentBuilderImpl(Object application, int kind, Object retained) {
        this.application = application;
        this.kind = kind;
        this.retained = retained;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // A null activity fails here at once through Preconditions.checkNotNull, not later in
        // build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Calling build before activity(...) throws; the activity is only checked, never passed
        // into the new component.
        if (activity == null) {
            throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
        }
        return new ViewModelComponent((ApplicationComponentImpl) application, (ActivityRetainedCache) retained);
    }
}
