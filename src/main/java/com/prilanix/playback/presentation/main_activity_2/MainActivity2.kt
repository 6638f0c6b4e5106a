/*
 * Hosts the main screen: it inflates the layout, sets up a rating card, and starts billing, the
 * consent check and banner ads from onCreate. onResume decides whether to show the fresh card or
 * an upgrade sheet whose spacing grows with each showing. processPurchases queries in-app
 * purchases, then subscriptions, and sets or clears two stored boolean flags. Those two flags
 * decide whether the consent request runs and whether banner ads load. A preference listener hides
 * or shows the collapsible banner container when either flag changes.
 */
package com.prilanix.playback.presentation.main_activity_2

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import billing.BillingManager
import billing.Coroutines
import billing.PurchaseUpdatesListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.prilanix.playback.R
import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import consent.ConsentLatch
import databinding.ActivityMainBinding
import ui.dialogs.upgrade.UpgradeBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.main.ActivityHolder
import main.BillingCallbacks
import ui.main.CallbackAdapter
import ui.main.MainActionClickListener
import ui.main.MainBaseActivity
import ui.main.MainFragmentCallbacks
import ui.main.NoOpListener
import ui.main.SubscriptionClickListener
import ui.main.ToastRunnable
import tasks.PurchaseRunnable
import app.notification.Analytics
import app.notification.PlaybackPrefs
import util.handlePurchase
import java.util.UUID

/**
 * Acts as the fragment callback target, the preference change listener and the billing purchase
 * listener that the BillingManager built in onCreate receives.
 */
class MainActivity2 : MainBaseActivity(), MainFragmentCallbacks,
    SharedPreferences.OnSharedPreferenceChangeListener, PurchaseUpdatesListener {
    /**
     * Stays null until onCreate inflates the layout, so every view access goes through safe calls.
     */
    @JvmField internal var binding: ActivityMainBinding? = null
    /**
     * Set through setListener; onSharedPreferenceChanged uses it to refresh the fragment's content
     * after a purchase flag changes.
     */
    private var mainFragment: MainFragment2.Listener? = null
    /**
     * Stays null when either purchase flag is already set at creation, because loadBannerAd
     * returns early.
     */
    private var collapsibleBannerAd: AdView? = null
    private var adaptiveBannerAd: AdView? = null
    /**
     * Assigned only when both purchase flags are false at creation.
     */
    @JvmField internal var consentInformation: ConsentInformation? = null
    val viewModel by viewModels<MainViewModel2>()
    private var billingManager: BillingManager? = null

    /**
     * Counts each resume, then picks one of three outcomes: the fresh card, the upgrade sheet, or
     * a hidden card.
     */
    override fun onResume() {
        super.onResume()

        // Increment times opened
        viewModel.incrementTimesOpened()

        // Card visibility logic
        if (viewModel.shouldShowFreshCard()) {
            // setupViews sets the card to GONE, so the VISIBLE on the next line must come after
            // it.
            setupViews()
            binding?.card?.visibility = View.VISIBLE
        } else {
            // The sheet is considered only when the stored boolean is true and the user is not
            // premium; otherwise the card is simply hidden.
            if (PlaybackPrefs.mPref.getBoolean("l34k5j43lk5j34l5kj34l5kj34l5j", false) && !PlaybackPrefs.isPremium()) {
                val now = System.currentTimeMillis()
                val lastShown = PlaybackPrefs.mPref.getLong("kfghlsdjghlfsdkjghsldk", 0L)
                val timesShown = PlaybackPrefs.mPref.getInt("irutwivnfxluvhxkgruo", 0)
                // Uses whole-day integer division. With a stored time of 0 (never shown) the
                // result is large, so the sheet appears. 36 hours since the last showing gives 1.
                val daysSinceLast = (now - lastShown) / (1000 * 60 * 60 * 24)
                // Spacing grows with each showing: 0, 1, 2 and 4 days, then 7 days from the fifth
                // showing on. For example, timesShown 3 with daysSinceLast 3 is below 4, so
                // nothing is shown.
                val interval = when (timesShown) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 4
                    else -> 7
                }
                if (daysSinceLast >= interval) {
                    val dialog = UpgradeBottomSheetDialog()
                    val args = Bundle()
                    dialog.arguments = args
                    dialog.show(supportFragmentManager, "UpgradeBottomSheetDialog")
                    // The count is re-read and capped at 100, so it never grows past the point
                    // where the 7-day interval already applies.
                    val newTimesShown =
                        (PlaybackPrefs.mPref.getInt("irutwivnfxluvhxkgruo", 0) + 1).coerceAtMost(100)
                    PlaybackPrefs.mPref.edit().putInt("irutwivnfxluvhxkgruo", newTimesShown).apply()
                    PlaybackPrefs.mPref.edit()
                        .putLong("kfghlsdjghlfsdkjghsldk", System.currentTimeMillis()).apply()
                    // The card stays hidden while the sheet is shown.
                    binding?.card?.visibility = View.GONE
                    // Analytics logging
                    Analytics.logEvent("upgrade_card_shown")
                } else {
                    binding?.card?.visibility = View.GONE
                }
            } else {
                binding?.card?.visibility = View.GONE
            }
        }
    }

    /**
     * Order matters here. The binding must exist before setupViews and the ad loaders touch views,
     * and PlaybackPrefs must be initialized before the flag reads below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        this.binding = binding

        // The activity is passed as the purchase listener.
        val manager = BillingManager(Coroutines(), this, this)
        billingManager = manager
        manager.setCallbacks(BillingCallbacks(this))
        PreferenceManager.getDefaultSharedPreferences(this)
            .registerOnSharedPreferenceChangeListener(this)

        // Initialize the shared preferences holder if it is not set yet
        PlaybackPrefs.init(applicationContext)

        setupViews()

        // The consent update is requested only when neither purchase flag is set.
        if (!PlaybackPrefs.mPref.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false) &&
            !PlaybackPrefs.mPref.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false)
        ) {
            // Request an update of the consent information
            val params = ConsentRequestParameters.Builder().build()
            consentInformation = UserMessagingPlatform.getConsentInformation(this)
            consentInformation?.let {
                val listener = ActivityHolder(this@MainActivity2)
                val onFailureListener = ConsentLatch()
                it.requestConsentInfoUpdate(this@MainActivity2, params, listener, onFailureListener)
            }
        }

        loadBannerAd()

        setupAdaptiveBannerAd()
    }

    /**
     * Undoes onCreate's setup: it unregisters the preference listener, destroys any ad views that
     * were created and ends the billing connection.
     */
    override fun onDestroy() {
        super.onDestroy()
        PreferenceManager.getDefaultSharedPreferences(this)
            .unregisterOnSharedPreferenceChangeListener(this)
        collapsibleBannerAd?.destroy()
        adaptiveBannerAd?.destroy()
        billingManager?.billingClient?.endConnection()
    }

    // Checks the in-app purchases first, then the subscriptions
    suspend fun processPurchases() {
        // The query runs on the IO dispatcher. A null result, or a response code other than OK,
        // leaves both flags unchanged.
        val inAppResult = withContext(Dispatchers.IO) {
            billingManager?.queryPurchases("inapp")
        }
        if (inAppResult != null) {
            val billingResult = inAppResult.billingResult
            if (billingResult != null && billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                var receipt = false
                // Every product id in every purchase is checked. Each match with one of the three
                // known ids calls handlePurchase and refreshes the grace-period timestamp.
                for (purchase in inAppResult.purchases) {
                    for (productId in purchase.products) {
                        if (productId == "product_monthly" || productId == "product_yearly" || productId == "product_one_time") {
                            handlePurchase(billingManager, purchase, "inapp")
                            viewModel.saveGracePeriodTimestamp(System.currentTimeMillis())
                            if (!PlaybackPrefs.mPref.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false)) {
                                PlaybackPrefs.mPref.edit()
                                    .putBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", true).apply()
                                // The runnable is posted to the main looper only on the
                                // false-to-true change of the flag, so a repeated query does not
                                // post it again.
                                Handler(Looper.getMainLooper()).post(PurchaseRunnable(1, this))
                            }
                            receipt = true
                        }
                    }
                }
                // The flag is cleared only when no matching purchase was found and the view model
                // reports the in-app grace period as over. A query that briefly returns nothing
                // therefore does not drop the flag at once.
                if (!receipt && PlaybackPrefs.mPref.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false) &&
                    viewModel.isGracePeriodOver("inapp")
                ) {
                    PlaybackPrefs.mPref.edit()
                        .putBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false).apply()
                }
            }
        }

        // Subscriptions get the same treatment as in-app purchases but use the second flag and
        // ToastRunnable.
        val subsResult = withContext(Dispatchers.IO) {
            billingManager?.queryPurchases("subs")
        }
        if (subsResult != null) {
            val billingResult = subsResult.billingResult
            if (billingResult != null && billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                var receipt = false
                subsResult.purchases.forEach { purchase ->
                    purchase.products.forEach { productId ->
                        if (productId == "product_monthly" || productId == "product_yearly" || productId == "product_one_time") {
                            handlePurchase(billingManager, purchase, "subs")
                            viewModel.saveGracePeriodTimestamp(System.currentTimeMillis())
                            if (!PlaybackPrefs.mPref.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false)) {
                                PlaybackPrefs.mPref.edit()
                                    .putBoolean("lk32j4l23kj423lk4jlk2j4l23", true).apply()
                                Handler(Looper.getMainLooper()).post(ToastRunnable(this))
                            }
                            receipt = true
                        }
                    }
                }
                // Same clearing rule for the subscription flag, using the "subs" grace period.
                if (!receipt && PlaybackPrefs.mPref.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false) &&
                    viewModel.isGracePeriodOver("subs")
                ) {
                    PlaybackPrefs.mPref.edit()
                        .putBoolean("lk32j4l23kj423lk4jlk2j4l23", false).apply()
                }
            }
        }
    }

    /**
     * When either purchase flag is set, the collapsible container is hidden and no ad view is
     * created.
     */
    fun loadBannerAd() {
        if (PlaybackPrefs.mPref.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false) ||
            PlaybackPrefs.mPref.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false)
        ) {
            binding?.collapsibleContainer?.visibility = View.GONE
            return
        }
        val onInitializationCompleteListener = NoOpListener()

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, onInitializationCompleteListener)

        collapsibleBannerAd = AdView(this)
        collapsibleBannerAd?.adUnitId = "YOUR_COLLAPSIBLE_BANNER_AD_UNIT_ID"
        binding?.collapsibleContainer?.addView(collapsibleBannerAd)

        val display = windowManager.defaultDisplay
        val tempOutMetrics = DisplayMetrics()
        display.getMetrics(tempOutMetrics)

        // Converts pixels to dp for the adaptive size. For example, 1080 px at density 2.625 gives
        // 411.
        val adWidth = (tempOutMetrics.widthPixels / tempOutMetrics.density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        collapsibleBannerAd?.setAdSize(adSize)
        try {
            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            // The "collapsible" extra anchors the banner's expanded state to the bottom. Each load
            // gets a new random request id.
            extras.putString("collapsible_request_id", UUID.randomUUID().toString())
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    extras
                )
                .build()
            collapsibleBannerAd?.loadAd(adRequest)
        } catch (e: Exception) {
            // A failure while building or loading the request is only reported to Crashlytics; the
            // ad view stays in the container.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Skipped under the same flag rule as loadBannerAd. This view is not added to any container
     * here and is only exposed through getController.
     */
    private fun setupAdaptiveBannerAd() {
        if (PlaybackPrefs.mPref.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false) ||
            PlaybackPrefs.mPref.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false)
        ) {
            return
        }
        try {
            // Uses the system display metrics rather than the activity's window metrics, but does
            // the same px-to-dp conversion.
            val adWidthPixels = Resources.getSystem().displayMetrics.widthPixels
            val density = Resources.getSystem().displayMetrics.density
            val adWidth = (adWidthPixels / density).toInt()
            val adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this, adWidth)
            adaptiveBannerAd = AdView(this).also {
                it.adUnitId = "YOUR_INLINE_BANNER_AD_UNIT_ID"
            }
            adaptiveBannerAd?.setAdSize(adSize)
            adaptiveBannerAd?.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Returns null when the flag check skipped setup or the setup failed.
     */
    override fun getController(): AdView? = adaptiveBannerAd

    override fun setListener(listener: MainFragment2.Listener?) {
        mainFragment = listener
    }

    /**
     * Resets the card to its initial state: every part of the card is visible except the card
     * itself, which is hidden. The continue button starts disabled.
     */
    fun setupViews() {
        binding?.let {
            it.title.text = getString(R.string.rate_the_app)
            it.actionButton.text = getString(R.string.continue_button)
            it.subscribeButton.text = getString(R.string.one_time_purchase)
            it.subscribeButton.visibility = View.VISIBLE
            it.card.visibility = View.GONE
            it.summary.visibility = View.VISIBLE
            it.ratingBar.visibility = View.VISIBLE
            it.subtitle.visibility = View.VISIBLE
            it.image.visibility = View.VISIBLE
            it.summary.text = getString(R.string.description)

            it.actionButton.visibility = View.VISIBLE
            it.actionButton.isEnabled = false

            // The rating bar, continue button and purchase button hand their events to listener
            // objects that receive this activity.
            it.ratingBar.setOnRatingBarChangeListener(CallbackAdapter(this))
            it.actionButton.setOnClickListener(MainActionClickListener(0, this@MainActivity2))
            it.subscribeButton.setOnClickListener(SubscriptionClickListener(0, this@MainActivity2))
        }
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        // Update the app theme setting
        if (key == "night_mode_pref") {
            // The stored value is a string and is parsed as an int; a missing value falls back to
            // "-1".
            val darkMode = PlaybackPrefs.mPref.getString("night_mode_pref", "-1")
            AppCompatDelegate.setDefaultNightMode(darkMode?.toInt() ?: -1)
        } else if (key == "lk32j4l23kj423lk4jlk2j4l23" || key == "jl345j34lk5j34lk5j43lk5j34lk5j43") {
            // Runs for either purchase flag so that the options menu is rebuilt.
            invalidateOptionsMenu()

            // Reads the flags from the preferences passed to the callback. If either is true, the
            // collapsible banner area is hidden.
            if (sharedPreferences?.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false) == true ||
                sharedPreferences?.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false) == true
            ) {
                try {
                    binding?.collapsibleContainer?.visibility = View.GONE
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                // When both flags are false, a message is shown and the container is made visible
                // again. No ad is reloaded here.
                Toast.makeText(
                    this,
                    getString(R.string.consent_message),
                    Toast.LENGTH_SHORT
                ).show()
                binding?.collapsibleContainer?.visibility = View.VISIBLE
            }

            // Refresh the main fragment
            mainFragment?.fragment?.refreshContent()
        }
    }

    /**
     * Intentionally empty; purchase state is updated through processPurchases instead.
     */
    override fun onPurchasesUpdated(
        p0: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
    }

    /**
     * Back navigation keeps the default behavior and only adds a debug log.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Log.d("MainActivity", "onBackPressed: ")
    }
}
