package databinding;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import runtime.ClassReference;

/**
 * androidx.lifecycle.ViewModelLazy (a final class) under this name: the view model of the given
 * class from the store, factory and creation extras the producers give, made on first getValue().
 */
public final class ViewModelLazy<VM extends ViewModel> implements Lazy<VM> {
    private final androidx.lifecycle.ViewModelLazy<VM> lazy;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public ViewModelLazy(ClassReference viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new androidx.lifecycle.ViewModelLazy(viewModelClass.kClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public VM getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
