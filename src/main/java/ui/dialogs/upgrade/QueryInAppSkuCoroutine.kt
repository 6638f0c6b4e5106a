package ui.dialogs.upgrade

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

/**
 * Queries the in-app product details through the billing client.
 * Returns null when the dialog has no billing client.
 */
internal suspend fun queryInAppSkuCoroutine(
    dialog: UpgradeBottomSheetDialog,
    paramsBuilder: QueryProductDetailsParams.Builder
): ProductDetailsResult? {
    // Without a billing client the builder is never built and null is returned.
    // queryProductDetails suspends until the results arrive.
    return dialog.billingClient?.run {
        val productDetailsParams = paramsBuilder.build()

        queryProductDetails(productDetailsParams)
    }
}
