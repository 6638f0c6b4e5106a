/*
 * Abstract view-model-scoped Hilt component that also exposes the entry point used by Hilt's
 * view-model factory. It declares nothing itself.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ProviderComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
}
