// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the name the project's files use; it holds only what they read and call.
// (The SDK's logger.)
package adlog;

import android.util.Log;

public final class AdLogger {
    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void logWarning(String message) {
        Log.w("Ads", message);
    }
}
