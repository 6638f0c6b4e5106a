/*
 * Submits the URL field through MainFragment2.submitUrl when the keyboard's search action fires,
 * matching the click path in BindingClickListener.
 */
package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.widget.TextView;

import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;

import app.databinding.MainBinding;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final MainBinding binding;
    public final MainFragment2 fragment;

    public EditorActionListener(MainBinding binding, MainFragment2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        MainBinding localBinding = binding;
        Intrinsics.checkNotNullParameter(localBinding, "$binding");
        MainFragment2 self = fragment;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // Returning false for every other action leaves it to the TextView's normal handling
        // instead of consuming it.
        boolean handled = false;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            // Only the search action submits; for example, a done or next action returns false and
            // submits nothing.
            MainFragment2.submitUrl(localBinding, self);
            handled = true;
        }
        return handled;
    }
}
