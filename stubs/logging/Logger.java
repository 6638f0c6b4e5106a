// Stand-in for Firebase Crashlytics' internal Logger, under the name CrashlyticsCallbacks uses;
// logs to logcat under the tag FirebaseCrashlytics.
package logging;

import android.util.Log;

public class Logger {
    public static final Logger DEFAULT = new Logger();

    public void debug(String text) {
        Log.d("FirebaseCrashlytics", text);
    }

    public void warn(String text, Throwable throwable) {
        Log.w("FirebaseCrashlytics", text, throwable);
    }
}
