// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (The consent state kept on the device: the app's default SharedPreferences, with the keys
// "consent_status" (int) and "is_pub_misconfigured" (boolean).)
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentPreferences {
    public final SharedPreferences preferences;

    public ConsentPreferences(Context context) {
        this.preferences = context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
