// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
package app.consent;

import android.webkit.WebViewClient;

public final class ConsentWebViewClient extends WebViewClient {
    public final ConsentWebView webView;

    public ConsentWebViewClient(ConsentWebView webView) {
        this.webView = webView;
    }
}
