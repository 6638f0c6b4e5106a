package app.webview2;

/** The WebViewActivity injector as the activity component implements it (see WebViewActivityInjector). */
public interface WebViewInjector extends WebViewActivityInjector {
}
