package app.webview2;

import T.B0_2;

import androidx.lifecycle.p0_2;

public abstract class BaseInjectActivity extends j.e_2 implements k5.b_2 {
    public volatile h5.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseInjectActivity() {
        z(new ActivityInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h5.a_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final p0_2 getDefaultViewModelProviderFactory() {
        p0_2 defaultFactory = super.getDefaultViewModelProviderFactory();
        g5.a_2.c_2 components = ((g5.a_2.a_3) B0_2.e(this, g5.a_2.a_3.class)).a();
        defaultFactory.getClass();
        E1.g_2 handler = components.b;
        V3.f_2 providerFactory = components.a;
        return new g5.d_2(providerFactory, defaultFactory, handler);
    }
}
