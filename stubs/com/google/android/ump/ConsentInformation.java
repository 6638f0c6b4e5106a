// Stand-in for com.google.android.ump.ConsentInformation (the User Messaging Platform is not
// served here), together with the members of its internal implementation that the project's
// consent code reads. Its state stays on this device: the consent status is the "consent_status"
// int of the app's default SharedPreferences, and an update asks no server: it completes from that
// state, with no form available (a form would come from the network).
package com.google.android.ump;

import android.app.Activity;

import app.consent.ConsentPreferences;
import app.consent.ConsentResponse;
import app.consent.ConsentTask;
import app.consent.FormHolder;
import app.consent.MainHandler;

public class ConsentInformation {
    /** Guards {@link #required}. */
    public final Object lock = new Object();
    /** Whether the consent information has been updated in this process. */
    public boolean required;
    public final ConsentPreferences helper;
    public final FormHolder formHolder;

    public ConsentInformation(ConsentPreferences helper, FormHolder formHolder) {
        this.helper = helper;
        this.formHolder = formHolder;
    }

    /** Whether the consent information has been updated in this process. */
    public boolean isRequired() {
        synchronized (lock) {
            return required;
        }
    }

    /** getConsentStatus(): the stored status once updated, else 0 (unknown). */
    public int getStatus() {
        return !isRequired() ? 0 : helper.preferences.getInt("consent_status", 0);
    }

    /**
     * Completes at once on the main thread from the stored state. The success listener must be the
     * app's {@code ui.main.ActivityHolder}, whose success action the consent task posts.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        synchronized (lock) {
            required = true;
        }
        // Form status 2: no form is available, as none can come from the network here.
        ConsentResponse response = new ConsentResponse(2);
        MainHandler.handler.post(new ConsentTask(formHolder, successListener, response, 0));
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
