/*
 * Ties a consent dialog to the activity it is shown over. When an activity is created while the
 * form is ready and a dialog exists, the dialog gets the new owner and is shown again, and the
 * registered callbacks are swapped for ones that track that activity. When the tracked activity is
 * destroyed for a configuration change, the dialog is only dismissed and kept. Any other
 * destruction drops the dialog, clears the config's activity, unregisters the callbacks and
 * notifies a stored dismiss listener.
 */
package app.consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import formapi.ConsentForm;

public final class DialogLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public final ConsentFormManager manager;

    public DialogLifecycleCallbacks(ConsentFormManager consentFormManager, Activity activity) {
        this.manager = consentFormManager;
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Dialog dialog = this.manager.dialog;
        // Runs for any activity that is created, not only the tracked one, and needs both a dialog
        // and a ready form.
        if (dialog == null || !this.manager.formReady) return;
        dialog.setOwnerActivity(activity);
        ConsentFormManager consentFormManager = this.manager;
        ConsentConfig config = consentFormManager.config;
        if (config != null) {
            config.activity = activity;
        }
        DialogLifecycleCallbacks previousCallbacks = consentFormManager.lifecycleCallbacks
                .getAndSet(null);
        // The swap makes onActivityDestroyed compare against the new activity; nothing is
        // registered again when the slot was already empty.
        if (previousCallbacks != null) {
            previousCallbacks.manager.application.unregisterActivityLifecycleCallbacks(
                    previousCallbacks);
            DialogLifecycleCallbacks newCallbacks =
                    new DialogLifecycleCallbacks(consentFormManager, activity);
            consentFormManager.application.registerActivityLifecycleCallbacks(
                    newCallbacks);
            consentFormManager.lifecycleCallbacks.set(newCallbacks);
        }
        Dialog dialog2 = this.manager.dialog;
        if (dialog2 != null) {
            dialog2.show();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}


    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destruction of any other activity is ignored.
        if (activity != this.activity) return;
        // On a configuration change such as rotation, the dialog is dismissed but kept in the
        // manager, so onActivityCreated can show it over the new activity.
        if (activity.isChangingConfigurations() && this.manager.formReady) {
            Dialog dialog = this.manager.dialog;
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
        }
        FormError formError = new FormError("Activity is destroyed.", 3);
        ConsentFormManager consentFormManager = this.manager;
        Dialog dialog2 = consentFormManager.dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
            consentFormManager.dialog = null;
        }
        consentFormManager.config.activity = null;
        DialogLifecycleCallbacks previousCallbacks = consentFormManager.lifecycleCallbacks
                .getAndSet(null);
        if (previousCallbacks != null) {
            previousCallbacks.manager.application.unregisterActivityLifecycleCallbacks(
                    previousCallbacks);
        }
        // getAndSet(null) takes the listener only once; the FormError is logged only when there is
        // a listener to notify.
        ConsentForm.DismissListener dismissListener = consentFormManager.timeoutTask.getAndSet(null);
        if (dismissListener != null) {
            formError.log();
            dismissListener.onDismissed();
        }
    }

}
