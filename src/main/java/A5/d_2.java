package A5;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The minified kotlin.jvm.internal.ClassReference: a Kotlin class reference, a() its Java class. */
public final class d_2<T> {
    public final KClass<T> kClass;

    public d_2(KClass<T> kClass) {
        this.kClass = kClass;
    }

    public Class<T> a() {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
