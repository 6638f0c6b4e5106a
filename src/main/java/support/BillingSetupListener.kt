/*
 * Handles the billing client's connection callbacks for SupportActivity: after a successful setup
 * it loads in-app and then subscription details, after a failed one it only logs, and after a
 * disconnect it disables the support button.
 */
package support

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.prilanix.playback.presentation.support.SupportActivity
import kotlinx.coroutines.launch

class BillingSetupListener(private val activity: SupportActivity): BillingClientStateListener
{
    override fun onBillingSetupFinished(billingResult: BillingResult)
    {
        // In Play Billing, response code 0 is BillingResponseCode.OK.
        if (billingResult.responseCode == 0)
        {
            // Both queries run one after the other in the activity's lifecycle scope, so they are
            // cancelled if the activity is destroyed.
            activity.lifecycleScope.launch {
                activity.querySkuDetailsInApp()
                activity.querySkuDetailsSub()
            }
        }
        else
        {
            Log.d("SupportActivity", "onBillingSetupFinished: failed")
        }
    }

    override fun onBillingServiceDisconnected()
    {
        // Nothing here re-enables the button or reconnects.
        activity.binding.btnSupport.isEnabled = false
    }
}
