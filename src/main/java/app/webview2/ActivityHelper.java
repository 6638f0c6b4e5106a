/*
 * Static pass-through helpers that forward to framework calls on a context and on WebViewActivity.
 */
package app.webview2;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.IntentFilter;

import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;
import com.google.android.gms.internal.ads.c9;

public final class ActivityHelper {

    /**
     * Registering with RECEIVER_NOT_EXPORTED means broadcasts sent by other apps are not delivered
     * to this receiver.
     */
    public static void registerReceiver(Context context, c9 receiver, IntentFilter filter) {
        context.registerReceiver(
                receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void enterPictureInPicture(WebViewActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
