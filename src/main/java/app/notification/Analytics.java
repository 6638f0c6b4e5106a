package app.notification;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prilanix.playback.MyApplication;

import kotlin.Pair;

/**
 * Logs the app's analytics events through Firebase Analytics, with at most one string parameter.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String name) {
        logEvent(name, null, 2);
    }

    /**
     * logEvent(name, param = null) as Java calls it: mask is Kotlin's default-argument mask, and a
     * null param logs the event without parameters.
     */
    public static void logEvent(String name, Pair<String, String> param, int mask) {
        Bundle params = null;
        if (param != null) {
            params = new Bundle();
            params.putString(param.getFirst(), param.getSecond());
        }
        FirebaseAnalytics.getInstance(MyApplication.instance).logEvent(name, params);
    }
}
