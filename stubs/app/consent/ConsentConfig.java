// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (The form's context and the activity it is shown over.)
package app.consent;

import android.app.Activity;
import android.content.Context;

public final class ConsentConfig {
    public final Context context;
    public Activity activity;

    public ConsentConfig(Context context) {
        this.context = context;
    }
}
