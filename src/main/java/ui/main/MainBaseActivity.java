package ui.main;

import androidx.lifecycle.p0_2;

import collect.KeySet;
import compat.CompatActivity;
import components.ComponentProvider;
import entrypoints.EntryPointLookup;
import app.injection.MultiModeHandler;
import managers.ActivityComponentHolder;
import viewmodels.InjectingViewModelFactory;
import viewmodels.ViewModelFactories;

public abstract class MainBaseActivity extends CompatActivity implements ComponentProvider {
    public volatile ActivityComponentHolder generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public MainBaseActivity() {
        injected = false;
        // Registering in the constructor puts the listener in place before the context can become
        // ready.
        addContextReadyListener(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock. The volatile field makes the fast path see a
        // fully built holder, so each activity creates only one.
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
    public final p0_2 getDefaultViewModelFactory() {
        p0_2 superStore = super.getDefaultViewModelFactory();
        // The default factory is combined with the handler and key set obtained from the
        // activity's entry point.
        ViewModelFactories.FactoryParts components = ((ViewModelFactories.ActivityEntryPoint) EntryPointLookup.get(this, ViewModelFactories.ActivityEntryPoint.class)).getFactoryParts();
        // Forces a NullPointerException here if the default factory is null.
        superStore.getClass();
        MultiModeHandler handler = components.handler;
        KeySet repository = components.keySet;
        return new InjectingViewModelFactory(repository, superStore, handler);
    }
}
