package H1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;

/** The minified androidx.lifecycle.ViewModelLazy (final, so this hands on to one). */
public final class k implements Lazy<ViewModel> {
    private final ViewModelLazy<ViewModel> lazy;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public k(A5.d_2 viewModelClass, z5.a_2 storeProducer, z5.a_2 factoryProducer, z5.a_2 extrasProducer) {
        this.lazy = new ViewModelLazy(viewModelClass.kClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public ViewModel getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
