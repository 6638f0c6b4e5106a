/*
 * Click listener whose action code picks both the target's type and the effect. 0 handles the
 * rating card's button on MainActivity2, 1 opens the upgrade sheet from MainFragment2, 2 navigates
 * up from AboutFragment, and any other code starts a monthly purchase on UpgradeBottomSheetDialog.
 * The target is cast without a check, so a mismatched action and target throws ClassCastException.
 */
package ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.prilanix.playback.presentation.main_activity_2.MainActivity2;
import com.prilanix.playback.presentation.main_activity_2.MainViewModel2;
import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;
import com.prilanix.playback.presentation.ui_element.about.AboutFragment;
import com.google.android.material.card.MaterialCardView;

import databinding.RatingCardBinding;
import app.notification.AppActionsKt;
import support.ProductType;
import ui.dialogs.upgrade.UpgradeBottomSheetDialog;
import app.util.AppUtils;

public final class MainActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MainActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        MainFragment2 fragment = null;
        MaterialCardView view1 =null;
        Object target = this.target;
        switch (this.action) {
            case 0:
                MainActivity2 activity = (MainActivity2) target;
                RatingCardBinding binding = activity.binding;
                // The rating is null when the activity has no binding.
                Float valueOf = binding != null ? binding.ratingBar.getRating() : null;
                String str = "https://play.google.com/store/apps/details?id=com.prilanix.playback";
                // Example: 5.0 opens the store URL here, 4.0 opens it in the else branch below,
                // and 3.5, 0 or a missing binding opens the feedback email chooser.
                if (valueOf != null && valueOf.floatValue() == 5.0f) {
                    activity.getViewModel();
                    // Every branch of action 0 sets the purchase flag before acting.
                    MainViewModel2.setPurchaseFlag();
                    AppActionsKt.openUrl(activity, str);
                } else {
                    Float rating = null;
                    RatingCardBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        rating = Float.valueOf(binding2.ratingBar.getRating());
                    }
                    if (rating == null || rating.floatValue() != 4.0f) {
                        activity.getViewModel();
                        MainViewModel2.setPurchaseFlag();
                        String subject = "Feedback: Playback";
                        // SENDTO with mailto data keeps the chooser to email apps.
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:support@mail.example"));
                        intent.putExtra("android.intent.extra.EMAIL", "support@mail.example");
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        activity.startActivity(Intent.createChooser(intent, "E-Mail"));
                    }
                    else {
                        activity.getViewModel();
                        MainViewModel2.setPurchaseFlag();
                        AppActionsKt.openUrl(activity, str);
                    }
                }
                // After any branch the rating card is hidden.
                RatingCardBinding binding3 = activity.binding;
                if (binding3 != null) {
                    view1 = binding3.card;
                }
                if (view1 == null) {
                    return;
                }
                // 8 is View.GONE, so the card also gives up its layout space.
                view1.setVisibility(8);
                return;
            case 1:
                MainFragment2 fragment1 = (MainFragment2) target;
                // The dialog is built only when the fragment has an activity and is added. Otherwise the
                // click does nothing.
                if (fragment1.getActivity() != null && fragment1.isAdded()) {
                    fragment = fragment1;
                }
                if (fragment != null) {
                    UpgradeBottomSheetDialog upgradeBottomSheetDialog = new UpgradeBottomSheetDialog();
                    upgradeBottomSheetDialog.setArguments(new Bundle());
                    // Shown on the parent fragment's manager under a fixed tag.
                    upgradeBottomSheetDialog.show(fragment.getParentFragmentManager(), "UpgradeBottomSheetDialog");
                    return;
                }
                return;
            case 2:
                AboutFragment aboutFragment = (AboutFragment) target;
                AppUtils.findNavController(aboutFragment).navigateUp();
                return;
            default:
                UpgradeBottomSheetDialog dialog = (UpgradeBottomSheetDialog) target;
                // The monthly product is selected before the purchase starts;
                // SubscriptionClickListener's default case does the same with ONE_TIME.
                dialog.getViewModel().selectProduct(ProductType.MONTHLY);
                dialog.getViewModel().startPurchase();
                return;
        }
    }
}
