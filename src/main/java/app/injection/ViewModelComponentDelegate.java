/*
 * Fragment-scope component that answers factory lookups by asking the wrapped view-model
 * component, so fragments see the same four view-model names and the same builder.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewModelComponentDelegate extends ServiceComponentBase {
    public final ViewModelComponent component;

    public ViewModelComponentDelegate(ViewModelComponent component) {
        this.component = component;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.component.getHiltInternalFactoryFactory();
    }
}
