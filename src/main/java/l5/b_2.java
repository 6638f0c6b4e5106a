package l5;

import dagger.internal.DoubleCheck;

/** R8's name for dagger.internal.DoubleCheck: a = provider(delegate), the scoped (once-built) provider. */
public final class b_2 {
    private b_2() {
    }

    public static <T> m5.a_2<T> a(m5.a_2<T> delegate) {
        javax.inject.Provider<T> scoped = DoubleCheck.provider(delegate);
        return scoped::get;
    }
}
