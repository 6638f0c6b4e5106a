package z5;

import kotlin.jvm.functions.Function0;

/** The minified kotlin.jvm.functions.Function0, whose invoke() the decompiled classes name c(). */
public interface a_2<R> extends Function0<R> {
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
