/*
 * Dispatches a click to one of three fragment actions chosen by kind, casting the stored target to
 * the type that action needs. Kind 0 selects the favourites entry on MainFragment2, kind 1 opens a
 * chooser for writing a support e-mail from AboutFragment, and any other value dismisses the
 * upgrade bottom sheet.
 */
package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;
import com.prilanix.playback.presentation.ui_element.about.AboutFragment;

import ui.dialogs.upgrade.UpgradeBottomSheetDialog;

import com.prilanix.playback.R;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment target;

    public ActionClickListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must match the kind: a mismatched pair throws ClassCastException at the cast,
        // and a null target fails the not-null check.
        if (kind == 0) {
            MainFragment2 self = (MainFragment2) target;
            Intrinsics.checkNotNullParameter(self, "this$0");
            String text = self.getString(R.string.favourites);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            // Passes the localized favourites label, so the fragment picks the menu entry by its
            // displayed text.
            self.onMenuItemSelected(text);
        } else if (kind == 1) {
            AboutFragment self = (AboutFragment) target;
            Intrinsics.checkNotNullParameter(self, "this$0");
            // SENDTO with a mailto URI limits the chooser to e-mail apps; the recipient and
            // subject are also set as extras.
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:support@contact.example"));
            intent.putExtra("android.intent.extra.EMAIL", "support@contact.example");
            intent.putExtra("android.intent.extra.SUBJECT", "Playback");
            self.startActivity(Intent.createChooser(intent, "E-Mail"));
        } else {
            UpgradeBottomSheetDialog self = (UpgradeBottomSheetDialog) target;
            Intrinsics.checkNotNullParameter(self, "this$0");
            self.getBottomSheet().dismiss();
        }
    }
}
