package ui.dialogs.upgrade

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.acknowledgePurchase

/**
 * Acknowledges a purchase through the billing client.
 * Returns null when the dialog has no billing client.
 */
internal suspend fun handlePurchaseAckCoroutine(
    dialog: UpgradeBottomSheetDialog,
    acknowledgeParamsBuilder: AcknowledgePurchaseParams.Builder
): BillingResult? {
    // The builder is only built when a billing client exists. Without one, nothing is acknowledged
    // and the caller gets null.
    return dialog.billingClient?.run {
        val acknowledgeParams = acknowledgeParamsBuilder.build()

        // This suspending extension returns once the acknowledgement result arrives.
        acknowledgePurchase(acknowledgeParams)
    }
}
