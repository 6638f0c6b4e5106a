/*
 * Click listener that dispatches on an action code, like MainActionClickListener. Action 0 sets
 * the purchase flag and hides the rating card on MainActivity2, 1 opens the store page from
 * AboutFragment, and any other code buys the one-time product through UpgradeBottomSheetDialog.
 */
package ui.main;

import android.view.View;

import com.prilanix.playback.presentation.main_activity_2.MainActivity2;
import com.prilanix.playback.presentation.main_activity_2.MainViewModel2;
import com.prilanix.playback.presentation.ui_element.about.AboutFragment;

import databinding.RatingCardBinding;
import support.ProductType;
import ui.dialogs.upgrade.UpgradeBottomSheetDialog;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SubscriptionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                MainActivity2 activity = (MainActivity2) target;
                activity.getViewModel();
                // The flag is set even when there is no binding and the card cannot be hidden.
                MainViewModel2.setPurchaseFlag();
                RatingCardBinding binding = activity.binding;
                View view1 = binding != null ? binding.card : null;
                if (view1 == null) {
                    return;
                }
                // 8 is View.GONE, so the dismissed card takes no layout space.
                view1.setVisibility(8);
                return;
            case 1:
                AboutFragment fragment = (AboutFragment) target;
                fragment.openLink("https://play.google.com/store/apps/details?id=com.prilanix.playback");
                return;
            default:
                UpgradeBottomSheetDialog dialog = (UpgradeBottomSheetDialog) target;
                dialog.getViewModel().selectProduct(ProductType.ONE_TIME);
                dialog.getViewModel().startPurchase();
                return;
        }
    }
}
