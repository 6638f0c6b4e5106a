/*
 * Keeps the activity for media session events but overrides none of the base callback methods.
 */
package app.webview2;

import android.support.v4.media.session.MediaSessionCompat;

import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final WebViewActivity activity;

    public MediaSessionCallback(WebViewActivity activity) {
        this.activity = activity;
    }
}
