package app.injection;

import android.app.Application;

import com.prilanix.playback.MyApplication;

import k5.b_2;

public abstract class InjectingApplication
        extends Application
        implements b_2 {
    public final h5.d_2 injector = new h5.d_2(new Object() {
    });

    public boolean initialized = false;

    @Override
    public final Object f() {
        return injector.f();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            ApplicationInjector hiltEntryPoint = (ApplicationInjector) f();
            MyApplication application = (MyApplication) this;
            hiltEntryPoint.getClass();
        }
        super.onCreate();
    }
}
