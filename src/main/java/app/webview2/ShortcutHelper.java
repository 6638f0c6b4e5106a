/*
 * Returns a new ShortcutInfo.Builder bound to the activity and the given id, for callers to fill
 * in.
 */
package app.webview2;

import android.content.pm.ShortcutInfo;

import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;

public final class ShortcutHelper {

    public static ShortcutInfo.Builder createShortcutBuilder(WebViewActivity activity, String id) {
        return new ShortcutInfo.Builder(activity, id);
    }
}
