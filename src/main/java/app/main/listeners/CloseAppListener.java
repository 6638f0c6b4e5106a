/*
 * On click, hides the close view and broadcasts an intent with the action "close_app" from the
 * fragment's context.
 */
package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;

import app.databinding.MainBinding;

public final class CloseAppListener implements View.OnClickListener {
    public final MainBinding binding;
    public final MainFragment2 fragment;

    public CloseAppListener(MainBinding binding, MainFragment2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainBinding localBinding = binding;
        Fragment self = fragment;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // 8 is View.GONE, so the view also stops taking layout space.
        localBinding.closeView.setVisibility(8);
        // getContext returns null once the fragment is detached; the broadcast is then skipped,
        // but the view has already been hidden.
        Context context = self.getContext();
        if (context != null) {
            context.sendBroadcast(new Intent("close_app"));
        }
    }
}
