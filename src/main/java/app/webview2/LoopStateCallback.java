/*
 * Receives the result of the loop query that PlaybackOptionsSheet.onViewCreated runs on the shared
 * web view, and sets the loop row's title, icon and hint to match. When looping is off, the hint
 * is visible only if one of the two purchase flags is set. When looping is on, the hint is always
 * hidden.
 */
package app.webview2;

import android.content.SharedPreferences;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import app.notification.PlaybackPrefs;

import com.prilanix.playback.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * ValueCallback for the loop-state read in PlaybackOptionsSheet.W.
 */
public final class LoopStateCallback implements ValueCallback {

    public final PlaybackOptionsSheet fragment;
    public final TextView title;
    public final ImageView icon;
    public final TextView hintView;

    public LoopStateCallback(PlaybackOptionsSheet fragment, TextView title, ImageView icon, TextView hintView) {
        this.fragment = fragment;
        this.title = title;
        this.icon = icon;
        this.hintView = hintView;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // evaluateJavascript delivers a JSON string such as "true" or "false", or "null" if the
        // script fails. parseBoolean treats anything other than "true" (ignoring case) as false,
        // so a failed query shows the loop-off state.
        String isOn = (String) value;
        PlaybackOptionsSheet fragment = LoopStateCallback.this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        PlaybackOptionsSheet nonNull = null;
        // The result arrives asynchronously and may come after the sheet is dismissed; the views
        // are then left alone, and getString on a detached fragment would throw.
        if (fragment.getActivity() != null && fragment.isAdded()) {
            nonNull = fragment;
        }
        if (nonNull == null) {
            return;
        }

        if (!Boolean.parseBoolean(isOn)) {
            title.setText(fragment.getString(R.string.loop_video));
            icon.setImageResource(R.drawable.ic_loop_off);
            Intrinsics.checkNotNull(hintView);

            SharedPreferences prefs = PlaybackPrefs.mPref;
            if (prefs == null) Intrinsics.throwUninitializedPropertyAccessException("mPref");
            // 8 is View.GONE and 0 is View.VISIBLE: the hint starts hidden and is shown if either
            // purchase flag is true.
            int i2 = 8;
            if (prefs.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false)) {
                i2 = 0;
            } else {
                SharedPreferences prefs2 = PlaybackPrefs.mPref;
                if (prefs2 == null) Intrinsics.throwUninitializedPropertyAccessException("mPref");
                if (prefs2.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false)) {
                    i2 = 0;
                }
            }
            hintView.setVisibility(i2);
        } else {
            title.setText(fragment.getString(R.string.stop_loop));
            icon.setImageResource(R.drawable.ic_loop_on);
            Intrinsics.checkNotNull(hintView);
            hintView.setVisibility(8);
        }
    }
}
