package K5;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/** R8-merged statics: d = Hilt's Contexts.getApplication(context); hands on to it. */
public final class F_2 {
    private F_2() {
    }

    public static Application d(Context context) {
        return Contexts.getApplication(context);
    }
}
