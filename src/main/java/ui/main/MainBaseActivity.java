/*
 * Base activity that registers ActivityInjector at construction, so injection runs when a context
 * becomes available. It creates its ActivityComponentHolder lazily on the first generatedComponent
 * call and builds the default ViewModel factory through DefaultViewModelFactories from the
 * superclass factory.
 */
package ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import compat.CompatActivity;
import components.ComponentProvider;
import app.injection.MultiModeHandler;
import managers.ActivityComponentHolder;

public abstract class MainBaseActivity extends CompatActivity implements ComponentProvider {
    public volatile ActivityComponentHolder generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public MainBaseActivity() {
        injected = false;
        // Registered in the constructor so it is in place before any context-available callback.
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock; the volatile field means at most one holder is
        // created, even if several threads call at once.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superStore = super.getDefaultViewModelProviderFactory();
        // The default factory is combined with the handler and key set obtained from the
        // activity's entry point.
        // Forces a NullPointerException here if the default factory is null.
        superStore.getClass();
        return DefaultViewModelFactories.getActivityFactory(this, superStore);
    }
}
