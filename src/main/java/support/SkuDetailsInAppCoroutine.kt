/*
 * Runs one SKU-details query through the activity's billing client and returns the result
 * unchanged. Which SKUs and product type are queried depends entirely on the params builder
 * supplied by the caller.
 */
package support

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails
import com.prilanix.playback.presentation.support.SupportActivity
import kotlinx.coroutines.CoroutineScope

class SkuDetailsInAppCoroutine(
    private val activity: SupportActivity,
    private val params: SkuDetailsParams.Builder
): suspend (CoroutineScope) -> SkuDetailsResult {
    override suspend fun invoke(scope: CoroutineScope): SkuDetailsResult {
        val billingClient = activity.billingClient
        // This suspends until the billing callback arrives; the response code is not checked here,
        // so the caller must inspect skuDetailsResult.billingResult.
        val skuDetailsResult = billingClient.querySkuDetails(params.build())

        return skuDetailsResult
    }
}
