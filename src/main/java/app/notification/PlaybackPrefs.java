/*
 * Holds one static SharedPreferences handle, which init fills once with the app's default
 * preferences, and two readers that look values up in it by fixed keys. Either reader throws an
 * uninitialized-property exception if it is called before init.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackPrefs {

    public static SharedPreferences mPref;

    /**
     * Assigns mPref the app's default shared preferences, unless it is already assigned
     * (MyApplication.onCreate calls it first).
     */
    public static void init(Context context) {
        // Later calls keep the first instance, so any Context passed after the first call is
        // ignored.
        if (mPref == null) {
            SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
            mPref = defaultPreferences;
        }
    }

    public static long getStoredLong() {
        SharedPreferences sharedPreferences = mPref;
        if (sharedPreferences != null) {
            // Returns 0 when the key has never been written.
            return sharedPreferences.getLong("jlsdfgjsljg4ektjwlrwjrle", 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPref");
            throw null;
        }
    }

    public static boolean isPremium() {
        SharedPreferences sharedPreferences = mPref;
        if (sharedPreferences != null) {
            // Either of the two stored flags being true is enough; missing keys count as false.
            return sharedPreferences.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43",
                    false) || sharedPreferences.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPref");
            throw null;
        }
    }
}
