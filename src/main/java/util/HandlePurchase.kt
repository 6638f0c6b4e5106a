package util

import app.notification.AppActionsKt
import billing.BillingManager
import com.android.billingclient.api.Purchase

/** Acknowledges a verified purchase through the manager's client; type is "inapp" or "subs". */
fun handlePurchase(billingManager: BillingManager?, purchase: Purchase, type: String) {
    AppActionsKt.handlePurchase(billingManager?.billingClient, purchase, type)
}
