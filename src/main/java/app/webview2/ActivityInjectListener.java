package app.webview2;

import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;

public final class ActivityInjectListener implements f.b_2 {
    public final BaseInjectActivity activity;

    public ActivityInjectListener(BaseInjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        BaseInjectActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            WebViewActivityInjector injector = (WebViewActivityInjector) activity.generatedComponent();
            WebViewActivity activity3 = (WebViewActivity) activity;
            injector.getClass();
        }
    }
}
