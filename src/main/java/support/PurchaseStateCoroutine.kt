/*
 * Collects the support view model's UI events and applies them to SupportActivity. Starting a
 * purchase swaps the support button for a progress indicator, price events fill the price labels
 * and enable the button, success restores the button, shows a thank-you toast and closes the
 * activity, and card toggling is delegated to the activity. The collector has no lifecycle gating
 * of its own, so events are handled for as long as the caller's scope lives.
 */
package support

import android.view.View
import android.widget.Toast
import com.prilanix.playback.R
import com.prilanix.playback.presentation.support.SupportActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PurchaseStateCoroutine(
    private val activity: SupportActivity
): suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // Collect does not return while the flow stays active, so this call suspends for the life
        // of the collection.
        activity.viewModel.eventFlow.collect(object : FlowCollector<SupportViewModel.UiEvent>
        {
            override suspend fun emit(value: SupportViewModel.UiEvent)
            {
                when (value)
                {
                    is SupportViewModel.UiEvent.LaunchBillingFlow ->
                    {
                        with(activity.binding)
                        {
                            // INVISIBLE keeps the button's space in the layout while the progress
                            // indicator is shown; only the success branch swaps them back.
                            btnSupport.visibility = View.INVISIBLE
                            btnProgress.visibility = View.VISIBLE
                        }
                        activity.billingClient.launchBillingFlow(activity, value.flowParams)
                    }
                    is SupportViewModel.UiEvent.UpdateViewsWithPrices ->
                    {
                        activity.binding.run {
                            // The percent sign is appended here, so a discountPercent of 20 is
                            // passed to the format string as "20%".
                            tvDiscount.text = activity.getString(R.string.percent_discount,
                                "${activity.viewModel.discountPercent}%")
                        }
                        // Each entry updates one label; types missing from the map leave their
                        // label unchanged, and types not listed fall into the empty branch.
                        for ((type, price) in value.priceMap)
                        {
                            when (type)
                            {
                                ProductType.SUB_ONE_TIME ->
                                    activity.binding.tvPriceOneTime.text = activity.getString(R.string.one_time_price, price)
                                ProductType.SUB_THREE_MONTHS ->
                                    activity.binding.tvPriceThreeMonths.text = activity.getString(R.string.price_three_months, price)
                                ProductType.SUB_YEARLY ->
                                    activity.binding.tvPriceYearly.text = activity.getString(R.string.price_yearly, price)
                                ProductType.INAPP ->
                                    activity.binding.tvPriceInApp.text = activity.getString(R.string.price_in_app, price)
                                // Unlike the other labels, the monthly price is shown as the raw
                                // value without a format string.
                                ProductType.SUB_MONTHLY ->
                                    activity.binding.tvPriceMonthly.text = price as CharSequence
                                else -> {}
                            }
                        }
                        // The button is enabled only after every price in the map has been
                        // applied.
                        activity.binding.btnSupport.setEnabled(true)
                    }

                    is SupportViewModel.UiEvent.SubscribedSuccessfully ->
                    {
                        with(activity.binding)
                        {
                            btnProgress.visibility = View.GONE
                            btnSupport.visibility = View.VISIBLE
                        }
                        // The toast is created before finish and stays on screen after the
                        // activity closes.
                        Toast.makeText(activity,
                            if (value.isSubscription) activity.getString(R.string.thanks_subscription)
                            else activity.getString(R.string.thanks),
                            Toast.LENGTH_SHORT).show()
                        activity.finish()
                    }
                    is SupportViewModel.UiEvent.ToggleCardViews ->
                    {
                        activity.toggleCardViews(value.type)
                    }
                }
            }
        })
    }
}
