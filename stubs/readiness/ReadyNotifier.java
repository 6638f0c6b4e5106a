// Stand-in for com.google.android.ump.ConsentForm's OnConsentFormDismissedListener (the User
// Messaging Platform is not served here), under the name the project's code uses: told when the
// consent form is done with (dismissed, or never shown because it could not load).
package readiness;

public final class ReadyNotifier {
    private ReadyNotifier() {
    }

    public interface Listener {
        void onReady();
    }
}
