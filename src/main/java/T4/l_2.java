package T4;

import com.google.gson.internal.ObjectConstructor;

/**
 * R8's name for Gson's ObjectConstructor, kept for its implementations: c is construct().
 */
public interface l_2 extends ObjectConstructor<Object> {
    Object c();

    @Override
    default Object construct() {
        return c();
    }
}
