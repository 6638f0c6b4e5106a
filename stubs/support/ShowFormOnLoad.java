// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (Shows a loaded form over the activity; here no form UI exists, so a loaded form counts as shown
// and dismissed at once.)
package support;

import android.app.Activity;

import formapi.ConsentForm;
import formapi.LoadSuccessListener;

import readiness.ReadyNotifier;

public final class ShowFormOnLoad implements LoadSuccessListener {
    public final Activity activity;
    public final ReadyNotifier.Listener listener;

    public ShowFormOnLoad(Activity activity, ReadyNotifier.Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onLoadSuccess(ConsentForm form) {
        listener.onReady();
    }
}
