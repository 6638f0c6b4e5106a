/*
 * Base Application that owns the application-level Hilt component. The ApplicationComponentManager
 * creates an ApplicationComponentImpl from the supplier when the component is first requested.
 * onCreate requests it before calling super.onCreate, so the component exists before the rest of
 * startup.
 */
package app.injection;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingApplication
        extends Application
        implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager injector = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new ApplicationComponentImpl(new ApplicationContextModule(InjectingApplication.this));
        }
    });

    /**
     * Guards onCreate so the component is fetched and cast only on the first call.
     */
    public boolean initialized = false;

    @Override
    public final Object generatedComponent() {
        return injector.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            // The cast fails at startup if the generated component does not implement
            // ApplicationInjector. getClass() throws if the component is null.
            ApplicationInjector hiltEntryPoint = (ApplicationInjector) generatedComponent();
            hiltEntryPoint.getClass();
        }
        super.onCreate();
    }
}
