// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (The web view the form's page is shown in.)
package app.consent;

import android.os.Handler;
import android.webkit.WebView;

public final class ConsentWebView extends WebView {
    public final ConsentConfig config;
    public final Handler handler;
    public final ConsentJsBridge bridge;

    public ConsentWebView(ConsentConfig config, Handler handler, ConsentJsBridge bridge) {
        super(config.context);
        this.config = config;
        this.handler = handler;
        this.bridge = bridge;
    }
}
