/*
 * Base fragment that wires the history screen into Hilt. The first attach creates a
 * FragmentContextWrapper around the host context, and getContext and the layout inflater hand that
 * wrapper out. A FragmentComponentManager is created lazily under a lock and supplies the
 * generated component. Injection happens at most once across both onAttach overloads, guarded by
 * the injected flag.
 */
package app.ui.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import hilt.FragmentContextWrapper;

public abstract class HistoryBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created on the first injectIfNeeded call and then reused. getContext returns this wrapper
     * rather than the raw host context.
     */
    public FragmentContextWrapper contextWrapper;

    /**
     * Read from the host context when the wrapper is made. When true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so that the double-checked creation in generatedComponent() publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor for the double-checked creation of componentManager. It is final so every thread
     * locks the same object.
     */
    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads, so whichever runs first performs the one injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity. Reattaching to
        // a different activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            // Set before the component is fetched, so a second onAttach call does not repeat the
            // injection.
            this.injected = true;
            ((HistoryFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((HistoryFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflaters handed out by this fragment carry the wrapped context, so views inflated
        // through them see the Hilt fragment context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once, guarded by a lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        // Only the first call builds the wrapper. Later calls keep it even if the host context has
        // changed.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory with Hilt's factory for view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and the fix is enabled. Otherwise it
        // returns the wrapper, built on demand.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    public HistoryBaseFragment() {
    }

    /**
     * Passes a layout resource id to Fragment, which inflates that layout as the fragment's view.
     */
    public HistoryBaseFragment(int i5) {
        super(i5);
    }
}
