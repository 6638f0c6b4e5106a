/*
 * Acknowledges a purchase through the activity's billing client and returns the BillingResult
 * unchecked. The builder is built only when invoked, so anything set on it beforehand is included.
 */
package support

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.acknowledgePurchase
import com.prilanix.playback.presentation.support.SupportActivity
import kotlinx.coroutines.CoroutineScope

class PurchaseAckCoroutine(
    private val activity: SupportActivity,
    private val ackPurchaseParams: AcknowledgePurchaseParams.Builder
): suspend (CoroutineScope) -> BillingResult
{

    override suspend fun invoke(scope: CoroutineScope): BillingResult
    {
        val billingClient = activity.billingClient
        // This suspends until the billing client reports the acknowledgement result.
        return billingClient.acknowledgePurchase(ackPurchaseParams.build())
    }
}
