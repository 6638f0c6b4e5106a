/*
 * Gives the favourites fragment its Hilt wiring: a wrapped context, a layout inflater bound to
 * that context, a lazily built component, one-time injection on attach, and a view model factory
 * that can build injected view models. initComponentContext must run before componentContext is
 * read. Both onAttach overloads and getContext call it first.
 */
package app.favourite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import fragments.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import hilt.FragmentContextWrapper;

/** Hilt's injecting base of FavouriteFragment. */
public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager {
    public InjectableFragment() {
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // When the base fragment has no context, null is returned unless the fix-disabled flag
        // from an earlier attach is set. In that case the existing wrapper, or a new one, is
        // returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        // Runs only once per fragment instance. The flag is read from the same base context the
        // wrapper was built on.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see a FragmentContextWrapper rather than
        // the bare base context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created under a lock so only one component manager exists
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper parentContext = this.componentContext;
        // A retained fragment reattached to a new activity would keep a wrapper for the old one,
        // so a mismatch fails here with IllegalStateException.
        Preconditions.checkState(parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // The injected flag limits the cast to FavouriteFragmentInjector to the first attach,
        // whichever overload runs first.
        if (!this.injected) {
            this.injected = true;
            FavouriteFragmentInjector injector = (FavouriteFragmentInjector) this.generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context host) {
        super.onAttach(host);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            FavouriteFragmentInjector injector = (FavouriteFragmentInjector) this.generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so Hilt can build view models that need injection,
        // falling back to the default factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean disableGetContext;
    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * volatile lets the double-checked null test in generatedComponent see a fully built manager
     * from any thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
}
