/*
 * Turns each UI event from the upgrade view model into changes on the dialog's bound views and
 * billing calls. A launch event hides the upgrade button behind a progress bar and starts the
 * billing flow. A success event reverses that, shows a toast and calls onPurchaseFinished. A price
 * event fills the product text views and enables the button. When safeContext is null, only the
 * steps that need it are skipped: the visibility changes, onPurchaseFinished and the button enable
 * still run.
 */
package ui.dialogs.upgrade

import android.view.View
import android.widget.Toast
import billing.Product
import com.prilanix.playback.R
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector(
    private val dialog: UpgradeBottomSheetDialog
) : FlowCollector<UpgradeViewModel.UiEvent> {

    override suspend fun emit(value: UpgradeViewModel.UiEvent) {
        when (value) {
            // Show the progress bar instead of the button and start the purchase.
            is UpgradeViewModel.UiEvent.LaunchBillingFlow -> {
                dialog.binding.apply {
                    // INVISIBLE keeps the button's layout space, unlike GONE, which is used for
                    // the progress bar when the purchase ends.
                    upgradeButton.visibility = View.INVISIBLE
                    progressBar.visibility = View.VISIBLE

                    // If safeContext is null, return@apply leaves the progress bar showing and
                    // starts no flow; a null billingClient also skips the launch, and its result
                    // is not used here.
                    value.flowParams.let {
                        (dialog.safeContext ?: return@apply).let { context ->
                            // Launch the billing flow with the required billing flow params.
                            dialog.billingClient?.launchBillingFlow(
                                context.requireActivity(),
                                it
                            )
                        }
                    }
                }
            }

            // Restore the button, tell the user the purchase succeeded and finish up.
            is UpgradeViewModel.UiEvent.SubscribedSuccessfully -> {
                dialog.binding.apply {
                    progressBar.visibility = View.GONE
                    // Undoes the visibility swap made for LaunchBillingFlow.
                    upgradeButton.visibility = View.VISIBLE

                    (dialog.safeContext ?: return@apply).let {
                        // isSubscription picks the message: the subscription text for
                        // subscriptions, the general one otherwise.
                        Toast.makeText(
                            it.requireContext(),
                            if (value.isSubscription) it.getString(R.string.upgrade_success_msg_sub)
                            else it.getString(R.string.upgrade_success_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Sits outside apply, so it runs even when safeContext is null and no toast was
                // shown.
                dialog.onPurchaseFinished()
            }

            is UpgradeViewModel.UiEvent.ToggleCardViews -> {
                dialog.toggleCardViews(value.type)
            }

            // Show the discount and the price of each product, then enable the upgrade button.
            is UpgradeViewModel.UiEvent.UpdateViewsWithPrices -> {
                dialog.safeContext?.let { context ->
                    dialog.binding.apply {
                        // With discountPercent 20, the string gets the argument "20%".
                        discountWarningTextView.text = context.getString(
                            R.string.upgrade_limited_time_discount_text,
                            "${dialog.viewModel.discountPercent}%"
                        )

                        // Products not named below fall through to else, and any product missing
                        // from priceMap leaves its text view unchanged.
                        value.priceMap.forEach { (product, price) ->
                            when (product) {
                                Product.LIFETIME_PACKAGE -> {
                                    lifetimeAccessTextView.text =
                                        context.getString(R.string.upgrade_lifetime_access_value, price)
                                }

                                Product.YEARLY_SUBSCRIPTION_PACKAGE -> {
                                    yearlySubscriptionTextView.text =
                                        context.getString(R.string.upgrade_yearly_subscription, price)
                                }

                                Product.MONTHLY_SUBSCRIPTION_PACKAGE -> {
                                    monthlySubscriptionTextView.text =
                                        context.getString(R.string.upgrade_monthly_subscription, price)
                                }

                                Product.LIFETIME_COMBO -> {
                                    lifetimeAccessMultiDevicesTextView.text =
                                        context.getString(R.string.upgrade_lifetime_combo, price)
                                }

                                Product.STANDARD_MONTHLY_TOPPED -> {
                                    // Unlike the other products, the price string is shown as is,
                                    // with no format resource.
                                    standardMonthlySubTextView.text = price
                                }

                                else -> Unit
                            }
                        }
                    }
                }

                // Runs even without a context, so the button can be enabled while the price views
                // are still unfilled.
                dialog.binding.upgradeButton.isEnabled = true
            }
        }
    }
}
