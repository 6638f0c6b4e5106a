/*
 * Two-role listener. As a bottom-navigation listener it treats owner as the WebViewActivity and
 * drives the web view held in NotificationHelper. As a b_2.a_2, its a() casts owner and argument
 * to other types and delegates. The role in use fixes what owner must be; a mismatch fails with
 * ClassCastException.
 */
package app.webview2;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilanix.playback.R;
import com.prilanix.playback.presentation.ui_element.MyWebView;
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;

import app.notification.NotificationHelper;
import i2.b_2;

public final class DelegatingListener implements BottomNavigationView.OnNavigationItemSelectedListener, b_2.a_2 {

    public final Object owner;
    public final Object argument;

    public DelegatingListener(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object a() {
        // The call is evaluated anew each time; nothing is cached here.
        return ((g2.n_2) owner).c.F((a2.j_2) argument);
    }

    /**
     * The browser's bottom navigation (owner is the WebViewActivity): back and forward move in the
     * page's history, home is the sheet's home option, options opens the options sheet. No item
     * stays selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        WebViewActivity activity = (WebViewActivity) owner;
        // The web view comes from a static field, not from the activity, so back and forward do
        // nothing while that field is null.
        MyWebView webView = NotificationHelper.webView;
        int id = item.getItemId();
        if (id == R.id.action_back) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        } else if (id == R.id.action_forward) {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }
        } else if (id == R.id.action_home) {
            activity.onOptionSelected(OptionType.HOME);
        } else if (id == R.id.action_options) {
            // A new sheet is created on every tap and handed to the activity through
            // setBottomSheet before it is shown.
            PlaybackOptionsSheet sheet = new PlaybackOptionsSheet();
            activity.setBottomSheet(sheet);
            sheet.show(activity.getSupportFragmentManager(), "PlaybackOptionsSheet");
        }
        return false;
    }
}
