/*
 * Runs the upgrade sheet's purchase flow. onViewCreated wires the plan cards and the upgrade
 * button to UpgradeViewModel, launches the listener coroutine and opens a billing connection with
 * this sheet as the purchase listener. The connection's state listener is given the sheet, and
 * querySkuDetailsInApp and querySkuDetailsSub pass the product details that come back to the view
 * model. Each purchase reported to onPurchasesUpdated is granted in its own coroutine, and
 * onDestroy ends the client's connection.
 */
package ui.dialogs.upgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilanix.playback.databinding.UpgradeBottomSheetBinding
import kotlinx.coroutines.launch
import support.ProductType
import ui.main.MainActionClickListener
import ui.main.SubscriptionClickListener
import util.grantPurchase

/**
 * The upgrade offer: connects to billing, shows the prices of the products billing answers and
 * buys the selected one. A purchase counts only once its signature verifies, it is purchased and
 * it is acknowledged.
 */
class UpgradeBottomSheetDialog : BottomSheetDialogFragment(), PurchasesUpdatedListener {

    lateinit var binding: UpgradeBottomSheetBinding
    var billingClient: BillingClient? = null
    /**
     * ViewModelProvider(this) scopes the view model to this sheet, so the selected plan and the
     * queried prices last as long as the sheet's ViewModelStore.
     */
    val viewModel: UpgradeViewModel by lazy { ViewModelProvider(this)[UpgradeViewModel::class.java] }

    /** This sheet while it is attached to a context, else null. */
    val safeContext: Fragment?
        get() = if (context != null) this else null

    val bottomSheet: BottomSheetDialogFragment
        get() = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UpgradeBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.upgradeButton.isEnabled = false
        binding.lifetimeCard.setOnClickListener(SubscriptionClickListener(2, this))
        binding.monthlyCard.setOnClickListener(MainActionClickListener(3, this))
        binding.yearlyCard.setOnClickListener { viewModel.onSubscriptionChanged(ProductType.ANNUAL) }
        binding.upgradeButton.setOnClickListener { viewModel.onPurchaseButtonClicked() }
        // The strokes are drawn from the view model's current selection, so a re-created view
        // marks the plan that was already chosen.
        toggleCardViews(viewModel.selectedType)

        // The coroutine runs on the sheet's lifecycleScope and is cancelled when the sheet is
        // destroyed.
        lifecycleScope.launch { initListenersCoroutine(this@UpgradeBottomSheetDialog) }
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // startConnection returns at once; the setup result arrives later on BillingListener.
        billingClient?.startConnection(BillingListener(this))
    }

    override fun onDestroy() {
        billingClient?.endConnection()
        super.onDestroy()
    }

    suspend fun querySkuDetailsInApp() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(viewModel.oneTimeIds)
            .setType(BillingClient.SkuType.INAPP)
        // A null client or a query with no details gives a null list, which onSkuDetailsResult
        // ignores.
        onSkuDetailsResult(billingClient?.querySkuDetails(params.build())?.skuDetailsList)
    }

    suspend fun querySkuDetailsSub() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(viewModel.subscriptionIds)
            .setType(BillingClient.SkuType.SUBS)
        onSkuDetailsResult(billingClient?.querySkuDetails(params.build())?.skuDetailsList)
    }

    // With no products nothing is shown and the upgrade button stays disabled.
    private fun onSkuDetailsResult(list: List<com.android.billingclient.api.SkuDetails>?) {
        if (!list.isNullOrEmpty()) viewModel.onSkuDetailsListQueried(list)
    }

    // The selected plan's card gets a stroke; the others have none.
    fun toggleCardViews(type: ProductType) {
        // Converts 2dp to pixels: at a density of 2.75 this gives 5.5, which is truncated to 5.
        val stroke = (2 * resources.displayMetrics.density).toInt()
        binding.lifetimeCard.strokeWidth = if (type == ProductType.ONE_TIME) stroke else 0
        binding.yearlyCard.strokeWidth = if (type == ProductType.ANNUAL) stroke else 0
        binding.monthlyCard.strokeWidth = if (type == ProductType.MONTHLY) stroke else 0
    }

    fun onPurchaseFinished() {
        dismissAllowingStateLoss()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancel, an error or a null purchase list grants nothing.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        for (purchase in purchases) {
            // Each purchase gets its own coroutine, so one slow acknowledgement does not hold back
            // the others. grantPurchase receives the acknowledgement step and the view model's
            // onPurchased as the success step.
            lifecycleScope.launch {
                grantPurchase(purchase, { handlePurchaseAckCoroutine(this@UpgradeBottomSheetDialog, it) }) { viewModel.onPurchased() }
            }
        }
    }
}
