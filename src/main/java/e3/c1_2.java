package e3;

import android.content.Context;

/** R8's form of Hilt's ApplicationContextModule: holds the application context (v) the components build from. */
public final class c1_2 {
    public final Context v;

    public c1_2(Context context) {
        this.v = context;
    }
}
