/*
 * Abstract activity-level Hilt component. It adds the main-activity and web-view injector
 * interfaces to Hilt's default view-model factory and fragment-builder entry points, and declares
 * no members of its own.
 */
package app.injection;

import ui.main.MainActivityInjector;

import app.webview2.WebViewInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentBase
        implements MainActivityInjector, WebViewInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent {
}
