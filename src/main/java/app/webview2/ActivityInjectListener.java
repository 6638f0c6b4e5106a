/*
 * Hooks into the activity's context-available event so that the activity's generated component is
 * fetched only on the first event.
 */
package app.webview2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final BaseInjectActivity activity;

    public ActivityInjectListener(BaseInjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseInjectActivity activity = this.activity;
        // The flag is set before the lookup, so a repeated context-available event skips this
        // block.
        if (!activity.injected) {
            activity.injected = true;
            WebViewActivityInjector injector = (WebViewActivityInjector) activity.generatedComponent();
            WebViewActivity activity3 = (WebViewActivity) activity;
            // getClass() throws NullPointerException if generatedComponent() returned null.
            injector.getClass();
        }
    }
}
