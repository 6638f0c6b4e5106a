/*
 * Keeps the state of a support purchase screen and talks to its view only through UiEvent values
 * on one channel. onSkuDetailsListQueried stores SkuDetails and display prices per ProductType and
 * works out the yearly discount. onSubscriptionChanged records the chosen type, and
 * onPurchaseButtonClicked builds billing params from the stored details for that type. onPurchased
 * sets a preference flag and reports whether a subscription was bought, so a purchase click does
 * nothing until details have been queried.
 */
package support

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.Analytics
import app.notification.PlaybackPrefs
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlin.math.roundToInt

class SupportViewModel : ViewModel() {

    /**
     * Events the view collects from eventFlow; the price-carrying events all hold the same
     * priceMap instance that this class keeps filling.
     */
    sealed class UiEvent {
        data class LaunchBillingFlow(val flowParams: BillingFlowParams) : UiEvent()
        data class SubscribedSuccessfully(val isSubscription: Boolean) : UiEvent()
        data class ToggleCardViews(val type: ProductType, val priceMap: LinkedHashMap<ProductType, String>) : UiEvent()
        data class UpdateViewsWithPrices(val priceMap: LinkedHashMap<ProductType, String>) : UiEvent()
    }

    init {
        Analytics.logEvent("support_screen_open")
    }

    var selectedType: ProductType = ProductType.ONE_TIME
    private val skuDetailsMap: LinkedHashMap<ProductType, SkuDetails> = LinkedHashMap()
    private val priceMap: LinkedHashMap<ProductType, String> = LinkedHashMap()

    /**
     * These ids match the sku branches in onSkuDetailsListQueried; any other sku is ignored there.
     */
    val subscriptionProductIds = arrayListOf("product_yearly", "product_monthly")
    val oneTimeProductIds = arrayListOf("product_one_time", "strikethrough_price")

    /**
     * Stays at 20 unless one query returns both the yearly and monthly products.
     */
    var discountPercent = 20

    /**
     * Created with default capacity, so each send suspends in viewModelScope until the view
     * collects it.
     */
    private val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()


    fun onPurchaseButtonClicked() {
        Analytics.logEvent("purchase_button_tapped")

        // Null until onSkuDetailsListQueried has stored details for this type, in which case the
        // click only logs.
        val skuDetails = skuDetailsMap[selectedType]
        Log.d("SupportViewModel", "onPurchaseButtonClicked: $skuDetails")

        if (skuDetails != null) {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()

            viewModelScope.launch {
                eventChannel.send(UiEvent.LaunchBillingFlow(flowParams))
            }
        }
    }

    fun onPurchased(context: Context) {
        Analytics.logEvent("purchased_successfully")
        // Annual and monthly count as subscriptions; every other type, the strikethrough one
        // included, takes the one-time branch, and each branch sets its own boolean under a
        // separate key.
        val subscribed = if (selectedType == ProductType.ANNUAL || selectedType == ProductType.MONTHLY) {
            val editor = PlaybackPrefs.mPref.edit()
            editor.putBoolean("lk32j4l23kj423lk4jlk2j4l23", true)
            editor.apply()
            true
        } else {
            val editor = PlaybackPrefs.mPref.edit()
            editor.putBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", true)
            editor.apply()
            false
        }

        viewModelScope.launch {
            eventChannel.send(UiEvent.SubscribedSuccessfully(subscribed))
        }
    }

    fun onSkuDetailsListQueried(skuDetailsList: List<SkuDetails>?) {
        var annual = 0f
        var monthly = 0f

        // A null list stores nothing, but the events below are still sent with whatever prices
        // were kept before.
        skuDetailsList?.forEach { skuDetails ->
            val productId = skuDetails.sku
            when (productId) {
                "product_one_time" -> {
                    skuDetailsMap[ProductType.ONE_TIME] = skuDetails
                    priceMap[ProductType.ONE_TIME] = skuDetails.price
                }
                "strikethrough_price" -> {
                    skuDetailsMap[ProductType.ONE_TIME_STRIKETHROUGH] = skuDetails
                    priceMap[ProductType.ONE_TIME_STRIKETHROUGH] = skuDetails.price
                }
                "product_yearly" -> {
                    skuDetailsMap[ProductType.ANNUAL] = skuDetails
                    priceMap[ProductType.ANNUAL] = skuDetails.price

                    // Currency symbol of the yearly price followed by the per-month amount
                    priceMap[ProductType.ANNUAL_MONTHLY] = "${Pattern.compile("[0-9.,]").matcher(skuDetails.price).replaceAll("")}${String.format("%.2f", skuDetails.priceAmountMicros / 12000000f)}"

                    // Yearly price per month in micros, so it compares directly with monthly
                    // below.
                    annual = skuDetails.priceAmountMicros / 12f
                }
                "product_monthly" -> {
                    skuDetailsMap[ProductType.MONTHLY] = skuDetails
                    priceMap[ProductType.MONTHLY] = skuDetails.price

                    monthly = skuDetails.priceAmountMicros.toFloat()
                }
            }
        }

        if (annual != 0f && monthly != 0f) {
            // Savings of the yearly plan over the monthly one, rounded to tens of percent
            val discount = (((monthly - annual) * 100).toDouble() / monthly / 10.0).roundToInt() * 10
            discountPercent = discount
        }

        // Both sends run in one coroutine, so the prices reach the view before the card toggle.
        viewModelScope.launch {
            eventChannel.send(UiEvent.UpdateViewsWithPrices(priceMap))
            eventChannel.send(UiEvent.ToggleCardViews(selectedType, priceMap))
        }
    }

    /**
     * Only the selection changes here; the toggle reuses prices from the last query.
     */
    fun onSubscriptionChanged(type: ProductType) {
        selectedType = type

        viewModelScope.launch {
            eventChannel.send(UiEvent.ToggleCardViews(type, priceMap))
        }
    }
}
