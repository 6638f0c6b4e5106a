/*
 * Runs the support purchase screen. onCreate builds a BillingManager with this activity as its
 * purchase listener, wires the product cards and the support button, then starts
 * PurchaseStateCoroutine and registers BillingSetupListener for the billing connection. The two
 * query methods fetch in-app and subscription SkuDetails on the IO dispatcher and hand non-empty
 * lists to SupportViewModel. onPurchasesUpdated runs grantPurchase once per purchase, giving it an
 * acknowledge step run on IO and a callback that reports the purchase to the view model. The
 * billing connection ends in onDestroy.
 */
package com.prilanix.playback.presentation.support

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.favourite.MenuActionListener
import app.favourite.OptionClickListener
import billing.BillingManager
import billing.Coroutines
import billing.PurchaseUpdatesListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.prilanix.playback.databinding.ActivitySupportBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import support.BillingSetupListener
import support.ProductType
import support.PurchaseAckCoroutine
import support.PurchaseStateCoroutine
import support.SkuDetailsInAppCoroutine
import support.SkuDetailsSubCoroutine
import support.SupportViewModel
import util.grantPurchase

/**
 * The support screen: shows the prices of the products billing answers and buys the chosen one.
 * A purchase counts only once its signature verifies, it is purchased and it is acknowledged.
 */
class SupportActivity : AppCompatActivity(), PurchaseUpdatesListener {

    lateinit var binding: ActivitySupportBinding
    lateinit var billingManager: BillingManager
    /**
     * Created lazily on first use and scoped to the activity, so selectedType survives a rotation.
     */
    val viewModel: SupportViewModel by lazy { ViewModelProvider(this)[SupportViewModel::class.java] }

    /**
     * Reads billingManager on each access, so it is usable only after onCreate has assigned it.
     */
    val billingClient: BillingClient
        get() = billingManager.billingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnSupport.isEnabled = false

        billingManager = BillingManager(Coroutines(), this, this)
        // Records the product type before the purchase step runs, so the purchase uses the type
        // just chosen.
        billingManager.onStartPurchase = { type ->
            viewModel.onSubscriptionChanged(type)
            viewModel.onPurchaseButtonClicked()
        }
        binding.cardOneTime.setOnClickListener(MenuActionListener(4, this))
        binding.cardMonthly.setOnClickListener { selectProduct(ProductType.MONTHLY) }
        binding.cardYearly.setOnClickListener { selectProduct(ProductType.ANNUAL) }
        binding.btnSupport.setOnClickListener(OptionClickListener(2, this))
        // Draws the card strokes from the view model's stored type, which keeps the choice visible
        // after recreation.
        toggleCardViews(viewModel.selectedType)

        lifecycleScope.launch(block = PurchaseStateCoroutine(this))
        billingManager.setCallbacks(BillingSetupListener(this))
    }

    override fun onDestroy() {
        // Ends the billing connection before the activity is torn down.
        billingClient.endConnection()
        super.onDestroy()
    }

    private fun selectProduct(type: ProductType) {
        // Tells both the billing manager and the view model, so the product bought and the product
        // highlighted stay the same.
        billingManager.setProductType(type)
        viewModel.onSubscriptionChanged(type)
    }

    suspend fun querySkuDetailsInApp() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(viewModel.oneTimeProductIds)
            .setType(BillingClient.SkuType.INAPP)
        // The query runs on the IO dispatcher; its skuDetailsList may be null, which
        // onSkuDetailsResult treats as empty.
        onSkuDetailsResult(withContext(Dispatchers.IO, SkuDetailsInAppCoroutine(this, params)).skuDetailsList)
    }

    suspend fun querySkuDetailsSub() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(viewModel.subscriptionProductIds)
            .setType(BillingClient.SkuType.SUBS)
        onSkuDetailsResult(withContext(Dispatchers.IO, SkuDetailsSubCoroutine(this, params)).skuDetailsList)
    }

    // With no products nothing is shown and the support button stays disabled.
    private fun onSkuDetailsResult(list: List<SkuDetails>?) {
        if (!list.isNullOrEmpty()) viewModel.onSkuDetailsListQueried(list)
    }

    // The selected product's card gets a stroke; the others have none.
    fun toggleCardViews(type: ProductType) {
        // 2dp in whole pixels: a density of 2.75 gives 5.5, which truncates to 5.
        val stroke = (2 * resources.displayMetrics.density).toInt()
        binding.cardOneTime.strokeWidth = if (type == ProductType.ONE_TIME) stroke else 0
        binding.cardYearly.strokeWidth = if (type == ProductType.ANNUAL) stroke else 0
        binding.cardMonthly.strokeWidth = if (type == ProductType.MONTHLY) stroke else 0
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Any response other than OK, such as a user cancel, or a null list ends here with nothing
        // granted.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        for (purchase in purchases) {
            // Each purchase is checked in its own coroutine on lifecycleScope, which is cancelled
            // if the activity is destroyed.
            lifecycleScope.launch {
                grantPurchase(purchase, { withContext(Dispatchers.IO, PurchaseAckCoroutine(this@SupportActivity, it)) }) {
                    viewModel.onPurchased(this@SupportActivity)
                }
            }
        }
    }

    companion object {
        /**
         * JvmField exposes status to Java as a plain static field; it starts at 0.
         */
        @JvmField
        var status = 0
    }
}
