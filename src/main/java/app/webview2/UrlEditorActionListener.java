/*
 * Attached to the URL field of the web view screen. When the search action fires, it loads the
 * field's text into the binding's web view and asks WebViewActivity to hide the keyboard. Other
 * actions are not consumed, so the field's default handling applies.
 */
package app.webview2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.databinding.ActivityWebViewBinding;
import util.NormalizeUrlKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the search action of the URL field: loads the normalized URL and hides the keyboard.
 */
public final class UrlEditorActionListener implements TextView.OnEditorActionListener {

    public final ActivityWebViewBinding binding;
    public final TextInputEditText urlField;
    public final WebViewActivity activity;

    public UrlEditorActionListener(ActivityWebViewBinding binding, TextInputEditText urlField, WebViewActivity activity) {
        this.binding = binding;
        this.urlField = urlField;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int i = WebViewActivity.initialFlag;
        ActivityWebViewBinding binding = UrlEditorActionListener.this.binding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        TextInputEditText edtUrl = UrlEditorActionListener.this.urlField;
        Intrinsics.checkNotNullParameter(edtUrl, "$edtUrl");
        WebViewActivity activity = UrlEditorActionListener.this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // 3 is EditorInfo.IME_ACTION_SEARCH. String.valueOf turns a null Editable into the text
        // "null" before it is normalized. Returning true consumes the action.
        if (actionId == 3) {
            // Load the normalized text of the field
            binding.webView.loadUrl(NormalizeUrlKt.normalizeUrl(String.valueOf(edtUrl.getText())));
            // loadUrl only starts the load, so the keyboard is hidden right away rather than after
            // the page arrives.
            activity.hideKeyboard(edtUrl);
            return true;
        }
        return false;
    }
}
