package ui.dialogs.upgrade

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.launch

internal class BillingListener(
    private val dialog: UpgradeBottomSheetDialog
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Now that the billing client is ready, query the in-app and subscription product details.
        when (billingResult.responseCode) {
            // Any other response code is ignored, so no product details are queried and no prices
            // are shown.
            BillingClient.BillingResponseCode.OK -> {
                dialog.apply {
                    // Both queries share one coroutine in the dialog's lifecycleScope, so they are
                    // cancelled when that lifecycle is destroyed.
                    lifecycleScope.launch {
                        querySkuDetailsInApp()
                        querySkuDetailsSub()
                    }
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // Without a billing connection the upgrade button cannot be used.
        dialog.binding.upgradeButton.isEnabled = false
    }
}
