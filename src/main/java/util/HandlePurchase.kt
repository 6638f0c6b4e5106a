package util

import app.notification.AppActionsKt
import billing.BillingManager
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException

/** Acknowledges a verified purchase through the manager's client; type is "inapp" or "subs". */
fun handlePurchase(billingManager: BillingManager?, purchase: Purchase, type: String) {
    AppActionsKt.handlePurchase(billingManager?.billingClient, purchase, type)
}

/**
 * The checks a screen makes before it grants a purchase: it is purchased and its signature
 * verifies (N5.N_2.l); a key that cannot be read counts as unverified and is recorded.
 */
fun isVerifiedPurchase(purchase: Purchase): Boolean {
    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return false
    return try {
        N5.N_2.l(purchase.originalJson, purchase.signature)
    } catch (e: IOException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        false
    }
}
