// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (A provider that makes its value once and then hands out the same one.)
package support;

import javax.inject.Provider;

public final class CachedProvider<T> implements Provider<T> {
    private final Provider<T> factory;
    private volatile T value;

    public CachedProvider(Provider<T> factory) {
        this.factory = factory;
    }

    @Override
    public T get() {
        T result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = factory.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
