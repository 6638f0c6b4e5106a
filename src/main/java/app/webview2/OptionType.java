package app.webview2;

/** The options sheet's choices, in the order WebViewActivity.onOptionSelected switches on. */
public enum OptionType {
    HOME,
    FAVORITE,
    BACKGROUND,
    PIP,
    SHARE,
    LOOP,
    SHORTCUT
}
