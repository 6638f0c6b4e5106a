package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import support.ProductType

/** The purchases of one product type, as queryPurchases hands them on. */
class PurchasesResult(val billingResult: BillingResult?, val purchases: List<Purchase>)

/**
 * Holds a screen's billing client: connects it, queries the purchases the user owns, and starts
 * the purchase of the selected product type through the screen's own flow.
 */
class BillingManager(
    val coroutines: Coroutines,
    context: Context,
    listener: PurchaseUpdatesListener
) {
    var billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(listener)
        .enablePendingPurchases()
        .build()

    var productType: ProductType = ProductType.ONE_TIME
        private set

    /** Starts the purchase of productType; set by the screen that shows the products. */
    var onStartPurchase: ((ProductType) -> Unit)? = null

    /** Connects the client; the callbacks hear when it is ready or lost. */
    fun setCallbacks(callbacks: BillingClientStateListener) {
        billingClient.startConnection(callbacks)
    }

    fun setProductType(type: ProductType) {
        productType = type
    }

    fun startPurchase() {
        onStartPurchase?.invoke(productType)
    }

    /** The purchases of the type ("inapp" or "subs") that the client reports. */
    suspend fun queryPurchases(type: String): PurchasesResult =
        suspendCancellableCoroutine { continuation ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(type).build()
            ) { billingResult, purchases ->
                if (continuation.isActive) continuation.resume(PurchasesResult(billingResult, purchases))
            }
        }
}
