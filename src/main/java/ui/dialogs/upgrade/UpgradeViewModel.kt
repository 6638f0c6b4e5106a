/*
 * Drives an upgrade screen: it turns queried billing products into per-plan details and display
 * prices, tracks which plan the user picks, and talks to the UI only by sending UiEvent values
 * through a channel. onSkuDetailsListQueried must run first, because purchase starts look up a
 * SkuDetails in detailsByType, which only that call fills. After a completed purchase, onPurchased
 * records flags and a timestamp in PlaybackPrefs and reports whether the plan was a subscription.
 */
package ui.dialogs.upgrade

import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.Analytics
import app.notification.PlaybackPrefs
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import java.util.regex.Pattern
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import support.ProductType

class UpgradeViewModel: ViewModel() {

    var selectedType = ProductType.ONE_TIME
    var skuDetailsList: List<SkuDetails>? = null
    val detailsByType = LinkedHashMap<ProductType, SkuDetails>()
    val priceMap = LinkedHashMap<ProductType, String>()
    val subscriptionIds = arrayListOf("product_yearly","product_monthly")
    val oneTimeIds = arrayListOf("product_one_time", "strikethrough_price")
    var discountPercent: Int = 20 //default value, will be updated once we get the prices for product ids

    /**
     * A default Channel is rendezvous, so each send in a launched coroutine waits until the UI
     * collects it; receiveAsFlow hands each event to only one collector.
     */
    val events = Channel<UiEvent>()
    val eventsState = events.receiveAsFlow()


    init {
        Analytics.logEvent("support_screen_open")
    }


    fun onPurchaseButtonClicked() {
        Analytics.logEvent("purchase_button_tapped")
        // This is null until onSkuDetailsListQueried has stored a product for the selected type,
        // and then the tap only logs and launches nothing.
        val skuDetails = detailsByType[selectedType]
        Log.d("SupportViewModel", "onPurchaseButtonClicked: $skuDetails")
        if(skuDetails != null) {
            val billingFlowParams = BillingFlowParams
                    .newBuilder()
                    .setSkuDetails(skuDetails).build()
            viewModelScope.launch {
                events.send(UiEvent.LaunchBillingFlow(billingFlowParams))
            }
        }
    }

    fun onPurchased(){
        Analytics.logEvent("purchased_successfully")
        // ANNUAL and MONTHLY count as subscriptions; every other type, ONE_TIME included, sets the
        // other flag instead.
        val isSubscription = if(selectedType == ProductType.ANNUAL || selectedType == ProductType.MONTHLY){
            PlaybackPrefs.mPref.edit {
                putBoolean("lk32j4l23kj423lk4jlk2j4l23", true)
            }
            true
        }else {
            PlaybackPrefs.mPref.edit {
                putBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", true)
            }
            false
        }

        //Store the time user made the purchase
        val timeMadePurchase = System.currentTimeMillis()
        PlaybackPrefs.mPref.edit {
            putLong("lkjsf78dghlsfd76jhsj6dlgkh", timeMadePurchase)
        }
        viewModelScope.launch {
            events.send(UiEvent.SubscribedSuccessfully(isSubscription))
        }
    }


    // The plan buttons' names for onSubscriptionChanged and onPurchaseButtonClicked.
    fun selectProduct(type: ProductType) = onSubscriptionChanged(type)

    fun startPurchase() = onPurchaseButtonClicked()

    //Update Ui based on change of subscription option (one time, monthly, annual)
    fun onSubscriptionChanged(type: ProductType) {
        selectedType = type
        viewModelScope.launch {
            // The live priceMap object is sent, not a copy, so the receiver also sees prices
            // written into it later.
            events.send(UiEvent.ToggleCardViews(type, priceMap))
        }
    }

    fun onSkuDetailsListQueried(list: List<SkuDetails>?) {
        skuDetailsList = list
        var monthlyPricePerMonth = 0.0f
        var annualPricePerMonth = 0.0f
        list?.forEach { skuDetail ->
            when(skuDetail.sku){
                "product_one_time" -> {
                    detailsByType[ProductType.ONE_TIME] = skuDetail
                    priceMap[ProductType.ONE_TIME] = skuDetail.price
                }

                "product_monthly" -> {
                    detailsByType[ProductType.MONTHLY] = skuDetail
                    priceMap[ProductType.MONTHLY] = skuDetail.price
                    // priceAmountMicros is in millionths of the currency unit, so a price of 4.99
                    // gives 4990000.
                    monthlyPricePerMonth = skuDetail.priceAmountMicros.toFloat()
                }

                "product_yearly" -> {
                    detailsByType[ProductType.ANNUAL] = skuDetail
                    priceMap[ProductType.ANNUAL] = skuDetail.price

                    //Monthly value of the annual price, keeping the currency symbol of the formatted price
                   priceMap[ProductType.ANNUAL_MONTHLY] = Pattern.compile("[0-9.,]").matcher(skuDetail.price).replaceAll("") + String.format("%.2f",skuDetail.priceAmountMicros/12_000_000f)

                    annualPricePerMonth = skuDetail.priceAmountMicros/12f
                }

                "strikethrough_price" -> {
                    detailsByType[ProductType.ONE_TIME_STRIKETHROUGH] = skuDetail
                    priceMap[ProductType.ONE_TIME_STRIKETHROUGH] = skuDetail.price

                }
            }
        }
        // Both prices must be set, so a list missing either plan keeps the previous discount.
        if(monthlyPricePerMonth != 0f && annualPricePerMonth != 0f){
            // Example: monthly 4990000 and annual per month 3332500 give 165750000/4990000 = 33.2,
            // then /10 = 3.32, rounded to 3, times 10 = 30.
            discountPercent = (((monthlyPricePerMonth-annualPricePerMonth)*100).toDouble()/monthlyPricePerMonth/10.0).roundToInt() * 10 //then divide the result by 10 and multiply by 10 to sort of 'round to nearest 10's place'
        }

        viewModelScope.launch {
            // Both events are sent in this order from one coroutine, so the prices are filled in
            // before the selected card is toggled.
            events.send(UiEvent.UpdateViewsWithPrices(priceMap))
            events.send(UiEvent.ToggleCardViews(selectedType, priceMap))
        }
    }

    sealed class UiEvent {
        data class LaunchBillingFlow(val flowParams: BillingFlowParams): UiEvent()
        data class UpdateViewsWithPrices(val priceMap: LinkedHashMap<ProductType, String>): UiEvent()
        data class ToggleCardViews(val type: ProductType, val priceMap: LinkedHashMap<ProductType, String>): UiEvent()
        data class SubscribedSuccessfully(val isSubscription: Boolean) : UiEvent()
    }
}
