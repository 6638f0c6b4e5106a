package app.webview2;

/**
 * Hilt's WebViewActivity_GeneratedInjector as ActivityInjectListener casts the activity component
 * to it: WebViewActivity has no injected fields (its view model comes from the injected factory).
 */
public interface WebViewActivityInjector {
}
