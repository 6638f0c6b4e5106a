/*
 * Runs a deferred task on a target and two arguments, chosen by kind. Kind 0 posts the consent
 * check for an activity and, unless the consent response has status 2, builds a consent form
 * manager, marks it ready and posts a LoaderTask for it. Any other kind calls p on arg1 with 0,
 * the owner's field a and the payload.
 */
package app.consent;

import android.util.Log;

import com.google.android.gms.internal.ads.i20;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.s20;
import com.google.android.gms.internal.ads.t20;

import support.CachedProvider;
import ui.main.ActivityHolder;

public final class ConsentTask implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final int kind;
    public final Object target;

    public ConsentTask(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                FormHolder formHolder = (FormHolder) target;
                ActivityHolder activityHolder = (ActivityHolder) arg1;
                ConsentResponse consentResponse = (ConsentResponse) arg2;
                // Posted to formHolder.handler, so the consent check runs there later and not
                // inside this run().
                formHolder.handler.post(new ActionRunnable(0, activityHolder));
                // Status 2 skips preloading; any other status, such as 1 or 3, builds the manager
                // through the CachedProvider.
                if (consentResponse.status != 2) {
                    FormLoader formLoader = formHolder.loader;
                    ConsentFormResources consentFormResources = (ConsentFormResources) formLoader.resources.get();
                    // Missing resources only log an error; no manager is built and nothing is
                    // posted.
                    if (consentFormResources == null) {
                        Log.e("UserMessagingPlatform",
                                "Failed to load and cache a form due to null consent form resources.");
                    } else {
                        ConsentFormManager consentFormManager = (ConsentFormManager) ((CachedProvider) ((FormComponentBuilder) formLoader.factory.get()).setResources(consentFormResources).build().managerProvider).get();
                        // Marked ready before the LoaderTask is posted, so the flag is already set
                        // when that task runs.
                        consentFormManager.formReady = true;
                        MainHandler.handler.post(new LoaderTask(formLoader, 0, consentFormManager));
                    }
                }
                return;
            default:
                s20 owner = ((s20) target);
                l20 config = owner.a;
                i20 payload = (i20) arg2;
                ((t20) arg1).p(0, config, payload);
                return;
        }
    }
}
