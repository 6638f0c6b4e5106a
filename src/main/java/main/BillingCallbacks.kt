/*
 * Waits for the billing client's setup to finish. On an OK response it starts MainActivity2's
 * purchase restore in a coroutine; any other response code is only logged.
 */
package main

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.prilanix.playback.presentation.main_activity_2.MainActivity2
import kotlinx.coroutines.launch

/** Once MainActivity2's billing client is ready, restores the purchases the user owns. */
class BillingCallbacks(private val activity: MainActivity2) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // processPurchases is a suspend call, so it runs on the activity's lifecycleScope and
            // is cancelled if the activity is destroyed first.
            activity.lifecycleScope.launch { activity.processPurchases() }
        } else {
            Log.d("MainActivity", "onBillingSetupFinished: ${billingResult.responseCode}")
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
