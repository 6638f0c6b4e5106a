package ui.main;

import com.prilanix.playback.presentation.main_activity_2.MainActivity2;
import com.google.android.ump.ConsentInformation;

import app.consent.ActionRunnable;

/**
 * Keeps a final reference, so the activity stays reachable for as long as this holder does.
 */
public final class ActivityHolder implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity2 activity;

    public ActivityHolder(MainActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Runs the activity's consent step (ActionRunnable kind 0) once the consent information is
     * updated.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        new ActionRunnable(0, this).run();
    }
}
