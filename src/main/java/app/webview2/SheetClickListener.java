/*
 * Click listener whose kind selects both the action and the target's type. Kind 0 treats target as
 * a PlaybackOptionsSheet and runs the shortcut row; any other kind treats it as a WebViewActivity
 * and selects OptionType.SHARE. The shortcut path follows LoopButtonClickListener: without a
 * purchase flag it opens the upgrade dialog, otherwise it logs the tap and sends SHORTCUT through
 * the sheet's weak listener, then dismisses the sheet.
 */
package app.webview2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;
import app.notification.Analytics;
import app.notification.PlaybackPrefs;
import ui.dialogs.upgrade.UpgradeBottomSheetDialog;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;

public final class SheetClickListener implements View.OnClickListener {
    /**
     * 0 selects the sheet's shortcut action; every other value goes to the default branch.
     */
    public final int kind;
    public final Object target;

    public SheetClickListener(int b, Object obj) {
        kind = b;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object targetRef = target;
        switch (kind) {
            // default is written first, but case 0 still matches first, and each branch returns,
            // so nothing falls through.
            default:
                int i = WebViewActivity.initialFlag;
                WebViewActivity activity = (WebViewActivity) targetRef;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onOptionSelected(OptionType.SHARE);
                return;
            case 0:
                PlaybackOptionsSheet fragment = (PlaybackOptionsSheet) targetRef;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A detached sheet returns here without dismissing, unlike
                // LoopButtonClickListener, which dismisses in every case.
                PlaybackOptionsSheet sheet = fragment.getActivity() != null && fragment.isAdded() ? fragment : null;
                if (sheet == null) return;
                SharedPreferences prefs = PlaybackPrefs.mPref;
                if (prefs == null) Intrinsics.throwUninitializedPropertyAccessException("mPref");
                // For example, if the flag written for non-"subs" purchases is true, premiumsNow
                // becomes true without the second flag being read.
                boolean premiumsNow = false;
                if (prefs.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false)) {
                    premiumsNow = true;
                } else {
                    SharedPreferences prefs2 = PlaybackPrefs.mPref;
                    if (prefs2 == null) Intrinsics.throwUninitializedPropertyAccessException("mPref");
                    if (prefs2.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false)) {
                        premiumsNow = true;
                    }
                }
                if (!premiumsNow) {
                    UpgradeBottomSheetDialog dialog = new UpgradeBottomSheetDialog();
                    dialog.setArguments(new Bundle());
                    dialog.show(sheet.getParentFragmentManager(), "UpgradeBottomSheetDialog");
                } else {
                    Analytics.logEvent("option_bottom_sheet_shortcut_button_tapped", null, 254);
                    Reference weak = fragment.listener;
                    if (weak != null) {
                        OptionListener contract = (OptionListener) weak.get();
                        if (contract != null) {
                            contract.onOptionSelected(OptionType.SHORTCUT);
                        }
                    }
                }
                fragment.dismiss();
                return;
        }
    }
}
