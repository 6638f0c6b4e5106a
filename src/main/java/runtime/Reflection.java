package runtime;

/** kotlin.jvm.internal.Reflection under this name: getOrCreateKotlinClass hands on to it. */
public final class Reflection {
    private Reflection() {
    }

    public static ClassReference getOrCreateKotlinClass(Class<?> javaClass) {
        return new ClassReference(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass));
    }
}
