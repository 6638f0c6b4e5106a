package app.injection;

import android.app.Application;

import com.prilanix.playback.MyApplication;

import k5.b_2;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class InjectingApplication
        extends Application
        implements b_2 {
    public final ApplicationComponentManager injector = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new ApplicationComponentImpl(new e3.c1_2(InjectingApplication.this));
        }
    });

    public boolean initialized = false;

    @Override
    public final Object generatedComponent() {
        return injector.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            ApplicationInjector hiltEntryPoint = (ApplicationInjector) generatedComponent();
            MyApplication application = (MyApplication) this;
            hiltEntryPoint.getClass();
        }
        super.onCreate();
    }
}
