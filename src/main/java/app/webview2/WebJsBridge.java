/*
 * Object exposed to page JavaScript; its annotated method passes the page's playing state to
 * WebViewActivity.
 */
package app.webview2;

import android.webkit.JavascriptInterface;

import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;

public final class WebJsBridge {
    public final WebViewActivity activity;

    public WebJsBridge(WebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void setMediaPlaybackState(boolean isPlaying) {
        activity.updatePlaybackState(isPlaying);
    }
}
