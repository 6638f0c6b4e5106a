package l5;

/**
 * R8's name for dagger.internal.DelegateFactory: a provider whose delegate (a) is set once after
 * construction, so that a binding can depend on a provider of itself.
 */
public final class a_2<T> implements m5.a_2<T> {
    public m5.a_2<T> a;

    @Override
    public T get() {
        if (a == null) {
            throw new IllegalStateException();
        }
        return a.get();
    }
}
