package app.injection;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/**
 * A {@link T4.l_2} for creating an empty EnumSet if the type given is a valid enum type.
 */
public final class EnumSetFactory implements T4.l_2 {
    public final Object instance;

    public EnumSetFactory(Object instance) {
        this.instance = instance;
    }

    /**
     * Needs a parameterized type whose first argument is a Class, as in EnumSet<Color>. Raw types,
     * wildcards and type variables end in R4.k.
     */
    @Override
    public Object c() {
        Type type = (Type) instance;
        if (type instanceof ParameterizedType) {
            Type type0 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type0 instanceof Class) {
                return EnumSet.noneOf((Class) type0);
            }
        }
        throw new R4.k("Invalid EnumSet type: " + type.toString());
    }
}
