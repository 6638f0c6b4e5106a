/*
 * Handles the loop row of PlaybackOptionsSheet. When neither purchase flag written by
 * BillingAndPrefsListener is set, it opens the upgrade dialog. Otherwise it logs the tap and sends
 * OptionType.LOOP to the listener that the sheet captured in onAttach. The sheet is dismissed in
 * both cases.
 */
package app.webview2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.notification.Analytics;
import app.notification.PlaybackPrefs;
import ui.dialogs.upgrade.UpgradeBottomSheetDialog;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;

public final class LoopButtonClickListener implements View.OnClickListener {

    public final PlaybackOptionsSheet fragment;

    public LoopButtonClickListener(PlaybackOptionsSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
            PlaybackOptionsSheet fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            SharedPreferences prefs = PlaybackPrefs.mPref;
            if (prefs == null) Intrinsics.throwUninitializedPropertyAccessException("mPref");
            // The flag starts restricted and clears if either purchase flag is true; for example,
            // with only the "subs" flag set, restricted ends false. The second flag is read only
            // when the first is false.
            boolean restricted = true;
            if (prefs.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false)) {
                restricted = false;
            } else {
                SharedPreferences prefs2 = PlaybackPrefs.mPref;
                if (prefs2 == null) Intrinsics.throwUninitializedPropertyAccessException("mPref");
                if (prefs2.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false)) {
                    restricted = false;
                }
            }

            if (restricted) {
                // The dialog is shown through the parent fragment manager, so it is not a child of
                // the sheet that dismiss() removes below.
                UpgradeBottomSheetDialog dialog = new UpgradeBottomSheetDialog();
                dialog.setArguments(new Bundle());
                dialog.show(fragment.getParentFragmentManager(), "UpgradeBottomSheetDialog");
            } else {
                Analytics.logEvent("option_bottom_sheet_loop_button_tapped", null, 254);
                // A detached sheet or a collected weak listener skips the callback silently, but
                // the sheet is still dismissed.
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    OptionListener contract;
                    Reference weak = fragment.listener;
                    if (weak != null && (contract = (OptionListener) weak.get()) != null) {
                        contract.onOptionSelected(OptionType.LOOP);
                    }
                }
            }
            fragment.dismiss();
    }
}
