/*
 * Listener that asks its MainActivity2 to load the banner ad each time onReady is called.
 */
package ui.main;

import com.prilanix.playback.presentation.main_activity_2.MainActivity2;

import readiness.ReadyNotifier;

public final class ReloadListener implements ReadyNotifier.Listener {
    public final MainActivity2 activity;

    public ReloadListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        MainActivity2 activity = this.activity;
        activity.loadBannerAd();
    }
}
