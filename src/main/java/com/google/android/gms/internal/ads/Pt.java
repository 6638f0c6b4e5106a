package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.injection.ActivityRetainedCache;
import app.injection.ApplicationComponentImpl;
import app.injection.ViewModelComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.Preconditions;

/**
 * Not an ads class in this app: R8 gave this name to the activity component's builder, which the
 * activity-retained component creates as Pt(application, 1, retained). It builds the activity
 * component (ViewModelComponent) for the activity Hilt hands it.
 */
public final class Pt implements ActivityComponentBuilder {
    public final Object a;
    public final int b;
    public final Object c;
    public Activity activity;

    public Pt(Object application, int kind, Object retained) {
        this.a = application;
        this.b = kind;
        this.c = retained;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        if (activity == null) {
            throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
        }
        return new ViewModelComponent((ApplicationComponentImpl) a, (ActivityRetainedCache) c);
    }
}
