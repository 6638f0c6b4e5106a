/*
 * Runs one of several deferred actions, picked by the kind set at construction and applied to the
 * target, so different work can be posted to a handler through one Runnable type. Kind 0 checks
 * the main activity's stored consent state and either loads a consent form or tells a
 * ReloadListener it is ready. Kinds 1 to 7 act on player, view and callback objects, and any other
 * kind clears a TaskHolder's pending field. Each kind must be paired with a target of the type its
 * branch casts to, or run() throws ClassCastException.
 */
package app.consent;

import android.text.TextUtils;

import com.prilanix.playback.presentation.main_activity_2.MainActivity2;
import com.google.android.ump.ConsentInformation;
import com.google.android.gms.internal.ads.Cm;
import com.google.android.gms.internal.ads.D20;
import com.google.android.gms.internal.ads.K20;
import com.google.android.gms.internal.ads.Nl;
import com.google.android.gms.internal.ads.PZ;
import com.google.android.gms.internal.ads.QG;
import com.google.android.gms.internal.ads.Qm;
import com.google.android.gms.internal.ads.S10;
import com.google.android.gms.internal.ads.Tl;
import com.google.android.gms.internal.ads.eZ;
import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.tp;
import com.google.android.gms.internal.ads.ul;
import com.google.android.gms.internal.ads.zl;

import adlog.AdLogger;
import relay.FailureRelay;
import services.ServiceRegistry;
import support.CachedProvider;
import support.ShowFormOnLoad;
import tasks.TaskHolder;

import java.io.IOException;

import ui.main.ActivityHolder;
import ui.main.ReloadListener;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); values outside 0 to 7, negatives included, fall to the default
     * branch.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ActivityHolder activityHolder = (ActivityHolder) target;
                MainActivity2 mainActivity2 = activityHolder.activity;
                ConsentInformation consentInformation2 = mainActivity2.consentInformation;
                if (consentInformation2 != null) {
                    boolean required;
                    // Reads required under the object's own lock so the value matches what other
                    // threads wrote while holding it.
                    synchronized (consentInformation2.lock) {
                        required = consentInformation2.required;
                    }
                    // When consent is not required the status counts as 0, so only a required
                    // consent with stored status 1 returns early here.
                    if ((!required ? 0 : consentInformation2.helper.preferences.getInt("consent_status", 0)) == 1) {
                        return;
                    }
                }
                ConsentInformation consentInformation = mainActivity2.consentInformation;
                // A null consent object also enters this block; only a non-null one whose
                // getStatus() returns 3 skips it and does nothing.
                if (consentInformation == null || consentInformation.getStatus() != 3) {
                    ReloadListener reloadListener = new ReloadListener(mainActivity2);
                    ConsentInformation currentInformation = TasksViewHolder.of(mainActivity2).consentInformation();
                    ConsentPreferences consentPreferences = currentInformation.helper;
                    // When is_pub_misconfigured is set, no form is loaded and the listener is told
                    // it is ready at once.
                    if (!consentPreferences.preferences.getBoolean("is_pub_misconfigured", false)) {
                        int i = 0;
                        if (currentInformation.isRequired()) {
                            i = consentPreferences.preferences.getInt("consent_status", 0);
                        }
                        // Example: not required gives i = 0, so a form loads; required with stored
                        // status 3 gives i = 3, so onReady() runs instead, as it also does for
                        // status 1.
                        if (i != 1 && i != 3) {
                            FormLoader formLoader = (FormLoader) ((ConsentComponent) TasksViewHolder.of(mainActivity2)).loaderProvider.get();
                            MainHandler.checkMainThread();
                            // Both wrappers are given the same ReloadListener.
                            ShowFormOnLoad showFormOnLoad = new ShowFormOnLoad(mainActivity2, reloadListener);
                            FailureRelay failureRelay = new FailureRelay(reloadListener);
                            MainHandler.checkMainThread();
                            // When resources are present they are set on a fresh builder from the
                            // loader's factory, and the built component's cached manager starts
                            // loading with the two wrappers.
                            ConsentFormResources consentFormResources = (ConsentFormResources) formLoader.resources.get();
                            // Without resources no form can be built, so a code-3 FormError goes
                            // to the failure relay and no load starts.
                            if (consentFormResources == null) {
                                failureRelay.onLoadFailure(new FormError("No available form can be built.", 3).log());
                                return;
                            }
                            ((ConsentFormManager) ((CachedProvider) ((FormComponentBuilder) formLoader.factory.get()).setResources(consentFormResources).build().managerProvider).get()).load(showFormOnLoad, failureRelay);
                            return;
                        }
                    }
                    // Reached when the publisher is flagged misconfigured or the status is 1 or 3.
                    reloadListener.onReady();
                }
                return;
            case 1:
                D20 mediaPeriod = (D20) target;
                K20[] sampleQueues = mediaPeriod.K;
                // Each queue gets o(true); its A and f fields are cleared together, and only when
                // A is set.
                for (K20 sampleQueue : sampleQueues) {
                    sampleQueue.o(true);
                    if (sampleQueue.A != null) {
                        sampleQueue.A = null;
                        sampleQueue.f = null;
                    }
                }
                // After the queues, field b on C is cleared when set, and c is cleared
                // unconditionally.
                S10 extractorHolder = mediaPeriod.C;
                if (extractorHolder.b != null) {
                    extractorHolder.b = null;
                }
                extractorHolder.c = null;
                return;
            case 2:
                ((f8) target).c();
                return;
            case 3:
                ul videoView = (ul) target;
                zl player = videoView.K;
                // A null player K makes this kind do nothing.
                if (player != null) {
                    player.c("pause");
                    player.b();
                    player.C = false;
                    videoView.K.g();
                    return;
                }
                return;
            case 4:
                Tl view = (Tl) target;
                Nl volumeState = view.w;
                // Volume starts from volumeState.f and is forced to 0 when flag e is set or flag c
                // is clear; for example, e false, c true and f 0.6 give 0.6.
                float f = volumeState.e ? 0.0f : volumeState.f;
                if (!volumeState.c) {
                    f = 0.0f;
                }
                Cm playerHolder = view.C;
                if (playerHolder != null) {
                    try {
                        // Lets the IOException handler below compile.
                        if (false) {
                            throw (IOException) null;
                        }
                        PZ exoPlayer = playerHolder.D;
                        if (exoPlayer != null) {
                            exoPlayer.y.a();
                            eZ internalPlayer = exoPlayer.x;
                            internalPlayer.C();
                            // Clamps to the range 0 to 1, so 1.4 becomes 1.0 and -0.2 becomes 0.0.
                            float fMax = Math.max(0.0f, Math.min(f, 1.0f));
                            // Work happens only on a change: with f0 already 0.6, setting 0.6
                            // again skips the call to x and the event 22 sent to the listeners.
                            if (internalPlayer.f0 != fMax) {
                                internalPlayer.f0 = fMax;
                                // The stored value is the clamped volume, but x receives that
                                // volume multiplied by R.e.
                                internalPlayer.x(1, 2, internalPlayer.R.e * fMax);
                                com.google.android.gms.internal.ads.a0_2 volumeEvent = new com.google.android.gms.internal.ads.a0_2(fMax);
                                QG listeners = internalPlayer.G;
                                listeners.c(22, volumeEvent);
                                listeners.b();
                            }
                            return;
                        }
                        return;
                    } catch (IOException e) {
                        // The message is empty; only the exception is logged.
                        AdLogger.logError("", e);
                        return;
                    }
                }
                // Reached only when the holder C is null; a holder without a D instance returns
                // silently instead.
                AdLogger.logWarning("Trying to set volume before player is initialized.");
                return;
            case 5:
                ((tp) target).b();
                return;
            case 6:
                ((Qm) target).destroy();
                return;
            case 7:
                String appId = ServiceRegistry.INSTANCE.appState.current().settings().appId;
                boolean empty = TextUtils.isEmpty(appId);
                hl callback = (hl) target;
                // A non-empty id goes to a(); a null or empty id sends b() a new exception with no
                // message instead.
                if (!empty) {
                    callback.a(appId);
                    return;
                }
                callback.b(new Exception());
                return;
            default:
                ((TaskHolder) target).pending = null;
                return;
        }
    }
}
