/*
 * Toggles playback on click: pauses the video when NotificationHelper.isVisibleLiveData holds
 * true, otherwise plays it.
 */
package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.notification.AppActionsKt;
import app.notification.NotificationHelper;

public final class ProToggleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // areEqual treats a null LiveData value as not visible, so an unset value starts playback.
        if (Intrinsics.areEqual(NotificationHelper.isVisibleLiveData.getValue(), Boolean.TRUE)) {
            AppActionsKt.pauseVideo();
        } else {
            AppActionsKt.playVideo();
        }
    }
}
