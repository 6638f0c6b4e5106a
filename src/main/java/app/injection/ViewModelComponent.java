/*
 * View-model scope of the dependency graph. It keeps the application and activity-retained
 * components and exposes two things. One is the factory input listing four view-model class names
 * together with a builder that later makes a ViewModelMapFactory. The other is a fragment
 * component builder whose components forward back to this component.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ViewModelComponent
        extends ComponentBase {

    /**
     * Passed to each fragment component builder, so the fragment components it builds forward to
     * this same component.
     */
    public final ViewModelComponent self = this;

    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedCache activityRetainedComponent;

    public ViewModelComponent(ApplicationComponentImpl applicationComponent, ActivityRetainedCache activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // These names match the keys built in ViewModelMapFactory.getHiltViewModelMap. Keep both lists, and
        // the leading count 4, in step.
        V3.f_2 viewModelClasses = V3.f_2.s(4,
                "com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel",
                "com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel",
                "com.prilanix.playback.presentation.main_activity_2.MainViewModel2",
                "com.prilanix.playback.presentation.web_view_activity.WebViewViewModel");
        ActivityRetainedCache activityRetained = this.activityRetainedComponent;
        ApplicationComponentImpl application = this.applicationComponent;
        // Mode 0 makes the handler act as the view-model component builder. Its build combines
        // these two components with the SavedStateHandle it receives to make a
        // ViewModelMapFactory.
        MultiModeHandler handler = new MultiModeHandler(application, 0, activityRetained);
        // Pairs the four class names with that builder. The names decide which view models get
        // Hilt-supplied providers.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelClasses, handler);
    }

    @Override
    public final OverlayEventHandler fragmentComponentBuilder() {
        // Returns a new builder on each call. Whatever it builds wraps this component.
        return new OverlayEventHandler(this.applicationComponent, this.activityRetainedComponent, self);
    }
}
