package n5;

import kotlin.ResultKt;

/** The minified kotlin.Result statics: a = createFailure(exception), the failed Result's value. */
public final class h_2 {
    private h_2() {
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
