package runtime;

import kotlin.reflect.KClass;

/** What Reflection.getOrCreateKotlinClass gives: holds the kotlin.reflect.KClass of a Java class. */
public final class ClassReference {
    public final KClass<?> kClass;

    public ClassReference(KClass<?> kClass) {
        this.kClass = kClass;
    }
}
