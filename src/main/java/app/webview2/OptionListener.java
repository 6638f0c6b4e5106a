/*
 * Callback for the option picked in PlaybackOptionsSheet, which finds it on the attaching context.
 */
package app.webview2;

public interface OptionListener {
    void onOptionSelected(OptionType option);
}
