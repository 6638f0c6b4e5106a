// Stand-in for com.google.android.ump.ConsentForm (the User Messaging Platform is not served here),
// under the name the project's consent code uses.
package formapi;

public interface ConsentForm extends com.google.android.ump.ConsentForm {
    /** ConsentForm.OnConsentFormDismissedListener. */
    interface DismissListener {
        void onDismissed();
    }
}
