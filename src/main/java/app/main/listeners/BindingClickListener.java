/*
 * On click, hands the main layout binding and its fragment to MainFragment2.submitUrl, the same
 * call EditorActionListener makes for the search key, so both paths submit the URL the same way.
 */
package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;

import app.databinding.MainBinding;

public final class BindingClickListener implements View.OnClickListener {
    public final MainBinding binding;
    public final MainFragment2 fragment;

    public BindingClickListener(MainBinding binding, MainFragment2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both captured references are checked before the static call, which throws if either is
        // null.
        MainBinding localBinding = binding;
        Intrinsics.checkNotNullParameter(localBinding, "$binding");
        MainFragment2 self = fragment;
        Intrinsics.checkNotNullParameter(self, "this$0");
        MainFragment2.submitUrl(localBinding, self);
    }
}
