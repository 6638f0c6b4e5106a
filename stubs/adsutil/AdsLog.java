// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the name the project's files use; it holds only what they read and call.
package adsutil;

import android.util.Log;

public final class AdsLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
