package A5;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

/** The minified kotlin.jvm.internal.Reflection: a is its factory, a(Class) getOrCreateKotlinClass. */
public final class v_2 {
    public static final ReflectionFactory a = new ReflectionFactory();

    private v_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static d_2 a(Class javaClass) {
        return new d_2(Reflection.getOrCreateKotlinClass(javaClass));
    }
}
