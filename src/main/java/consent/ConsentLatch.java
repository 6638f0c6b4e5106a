package consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The main screen's listener for a failed consent information update: the error is logged and the
 * screen goes on without a consent step.
 */
public final class ConsentLatch implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("MainActivity2", error.getErrorCode() + ": " + error.getMessage());
    }
}
