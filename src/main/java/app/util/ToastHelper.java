package app.util;

import android.content.Context;

/** The name the web screen's Java listeners call util.ToastHelper by; hands on to it. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, CharSequence message) {
        util.ToastHelper.show(context, message);
    }

    public static void showToast(Context context, CharSequence message) {
        util.ToastHelper.show(context, message);
    }
}
