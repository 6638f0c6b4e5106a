package app.injection;

import com.google.gson.JsonIOException;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import com.google.gson.internal.ObjectConstructor;

/**
 * A {@link ObjectConstructor} for creating an empty EnumSet if the type given is a valid enum type.
 * R8 merged the application component's activity-retained component builder into this class: built
 * with the application component as instance, build() makes the activity-retained component.
 */
public final class EnumSetFactory implements ObjectConstructor<Object>, ActivityRetainedComponentBuilder {
    public final Object instance;

    public EnumSetFactory(Object instance) {
        this.instance = instance;
    }

    /**
     * Needs a parameterized type whose first argument is a Class, as in EnumSet<Color>. Raw types,
     * wildcards and type variables end in R4.k.
     */
    @Override
    public Object construct() {
        Type type = (Type) instance;
        if (type instanceof ParameterizedType) {
            Type type0 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type0 instanceof Class) {
                return EnumSet.noneOf((Class) type0);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedCache((ApplicationComponentImpl) instance);
    }
}
