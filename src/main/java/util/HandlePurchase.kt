package util

import app.notification.AppActionsKt
import billing.BillingManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** Acknowledges a verified purchase through the manager's client; type is "inapp" or "subs". */
fun handlePurchase(billingManager: BillingManager?, purchase: Purchase, type: String) {
    AppActionsKt.handlePurchase(billingManager?.billingClient, purchase, type)
}

/**
 * What a screen does with a purchase billing reports: it is granted (onGranted) only when it is
 * purchased, its signature verifies and it is acknowledged; acknowledge runs for one that is not
 * yet, and gives billing's answer.
 */
suspend fun grantPurchase(
    purchase: Purchase,
    acknowledge: suspend (AcknowledgePurchaseParams.Builder) -> BillingResult?,
    onGranted: () -> Unit
) {
    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || !AppActionsKt.verifyPurchase(purchase)) return
    if (!purchase.isAcknowledged) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
        if (acknowledge(params)?.responseCode != BillingClient.BillingResponseCode.OK) return
    }
    onGranted()
}
