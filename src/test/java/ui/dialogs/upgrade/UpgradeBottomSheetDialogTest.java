/*
 * Tests the upgrade sheet and its UpgradeViewModel against FakeBilling, whose ShadowBuilder the
 * Config annotation installs, so the billing client the sheet builds is the fake held in
 * FakeBilling.last. setUp resets the fake and clears the preferences that hold the premium flags.
 * Each test then reaches the sheet by one of three routes: the main screen's overflow, the browser
 * options sheet's shortcut row, or MainActivity2's own start when CARD_USED is set. The checks
 * cover price texts built from the products the fake returns, which plan each card launches,
 * purchases that fail the checks leaving every flag unset, and a completed purchase writing its
 * flags and closing the sheet.
 */
package ui.dialogs.upgrade;

import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.overflow;
import static com.prilanix.playback.presentation.main_activity.PremiumKeys.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.android.billingclient.api.Purchase;
import com.prilanix.playback.R;
import com.prilanix.playback.presentation.main_activity_2.MainActivity2;
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.notification.PlaybackPrefs;
import billing.FakeBilling;
import support.ProductType;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeBilling.ShadowBuilder.class)
public class UpgradeBottomSheetDialogTest {

    @Before
    public void setUp() {
        // FakeBilling keeps static state such as products, last and listener, so it is reset
        // before each test.
        FakeBilling.reset();
        PlaybackPrefs.mPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Clearing removes premium flags committed by an earlier test.
        PlaybackPrefs.mPref.edit().clear().commit();
    }

    /** The sheet as the main screen's overflow opens it (its upgrade item). */
    private static UpgradeBottomSheetDialog openFromOverflow() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ShadowLooper.idleMainLooper();
        overflow(activity, R.string.upgrade);
        // The overflow shows the sheet on the nav host fragment's child manager, not the
        // activity's, so it is looked up there.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (UpgradeBottomSheetDialog) host.getChildFragmentManager().findFragmentByTag("UpgradeBottomSheetDialog");
    }

    /** The sheet as the browser's options sheet opens it for free users (its shortcut row). */
    private static UpgradeBottomSheetDialog openFromOptionsSheet() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"))).setup().get();
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.action_options);
        ShadowLooper.idleMainLooper();
        activity.getBottomSheet().requireView().findViewById(R.id.lyShortcut).performClick();
        ShadowLooper.idleMainLooper();
        // From the browser the sheet is on the activity's own fragment manager.
        return (UpgradeBottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag("UpgradeBottomSheetDialog");
    }

    @Test
    public void mainScreenOfferOpensConnectedWithoutPricesWhenBillingHasNoProducts() {
        // With CARD_USED set, building MainActivity2 shows the sheet by itself on the activity's
        // fragment manager.
        PlaybackPrefs.mPref.edit().putBoolean(CARD_USED, true).commit();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ShadowLooper.idleMainLooper();
        UpgradeBottomSheetDialog dialog = (UpgradeBottomSheetDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("UpgradeBottomSheetDialog");
        assertNotNull(dialog);
        // The sheet connects the fake client. With no products queried, the price texts stay empty
        // and the buy button stays disabled.
        assertSame(FakeBilling.last, dialog.getBillingClient());
        assertTrue(FakeBilling.last.connected);
        assertEquals("", dialog.binding.lifetimeAccessTextView.getText().toString());
        assertEquals("", dialog.binding.yearlySubscriptionTextView.getText().toString());
        assertFalse(dialog.binding.upgradeButton.isEnabled());
    }

    @Test
    public void overflowSheetShowsEachPriceAndDiscountAndBuysTheSelectedPlan() throws Exception {
        // Each price is given as text and as micros, millionths of the currency unit, so
        // 24_000_000 is 24.00.
        FakeBilling.products.add(FakeBilling.sku("product_one_time", "inapp", "$9.99", 9_990_000));
        FakeBilling.products.add(FakeBilling.sku("product_yearly", "subs", "$24.00", 24_000_000));
        FakeBilling.products.add(FakeBilling.sku("product_monthly", "subs", "$3.00", 3_000_000));
        UpgradeBottomSheetDialog dialog = openFromOverflow();
        assertEquals("Lifetime access: $9.99", dialog.binding.lifetimeAccessTextView.getText().toString());
        assertEquals("Yearly: $24.00", dialog.binding.yearlySubscriptionTextView.getText().toString());
        assertEquals("Monthly: $3.00", dialog.binding.monthlySubscriptionTextView.getText().toString());
        // Yearly per month is 24.00 / 12 = 2.00, shown with the yearly price's currency sign.
        // Against 3.00 monthly that saves a third, 33.3%, which rounds to the shown 30.
        assertEquals("$2.00", dialog.binding.standardMonthlySubTextView.getText().toString());
        assertEquals("Limited time: 30% off", dialog.binding.discountWarningTextView.getText().toString());
        assertTrue(dialog.binding.upgradeButton.isEnabled());

        // A yearly card click only selects the card, as its stroke shows, and the purchase waits
        // for the upgrade button.
        dialog.binding.yearlyCard.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.binding.yearlyCard.getStrokeWidth() > 0);
        assertEquals(0, dialog.binding.lifetimeCard.getStrokeWidth());
        dialog.binding.upgradeButton.performClick();
        ShadowLooper.idleMainLooper();
        // launched records each flow the fake started, and FakeBilling.sku reads back its product
        // id.
        assertEquals("product_yearly", FakeBilling.sku(FakeBilling.last.launched.get(0)));

        // The one-time and monthly cards buy their plan at once
        dialog.binding.lifetimeCard.performClick();
        dialog.binding.monthlyCard.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("product_one_time", FakeBilling.sku(FakeBilling.last.launched.get(1)));
        assertEquals("product_monthly", FakeBilling.sku(FakeBilling.last.launched.get(2)));
    }

    @Test
    public void yearlyPerMonthPriceKeepsTheCurrencyAndTheDiscountRoundsToTens() throws Exception {
        // A bare view model is fed query results directly, with no dialog or billing client.
        UpgradeViewModel model = new UpgradeViewModel();
        // 29.99 / 12 = 2.499..., shown as €2.50 with the euro sign kept.
        model.onSkuDetailsListQueried(Collections.singletonList(FakeBilling.sku("product_yearly", "subs", "€29.99", 29_990_000)));
        assertEquals("€2.50", model.getPriceMap().get(ProductType.ANNUAL_MONTHLY));
        assertEquals(20, model.getDiscountPercent()); // no monthly price: the default stays

        // The yearly 29.99 is 2.499 a month against 4.99 monthly, so 1 - 2.499 / 4.99 gives the
        // saving that rounds to 50.
        model.onSkuDetailsListQueried(java.util.Arrays.asList(
                FakeBilling.sku("product_yearly", "subs", "$29.99", 29_990_000),
                FakeBilling.sku("product_monthly", "subs", "$4.99", 4_990_000)));
        assertEquals(50, model.getDiscountPercent()); // 49.9% saved
        // 36.00 / 12 = 3.00 a month against 4.00 monthly gives exactly 25%, the half-way case.
        model.onSkuDetailsListQueried(java.util.Arrays.asList(
                FakeBilling.sku("product_yearly", "subs", "$36.00", 36_000_000),
                FakeBilling.sku("product_monthly", "subs", "$4.00", 4_000_000)));
        assertEquals(30, model.getDiscountPercent()); // 25% saved rounds half up
    }

    @Test
    public void purchaseFailingTheChecksChangesNothing() throws Exception {
        UpgradeBottomSheetDialog dialog = openFromOptionsSheet();
        // Both purchases must be refused: one is built by FakeBilling.purchase, and pending
        // carries purchaseState 4 in its JSON.
        Purchase unsigned = FakeBilling.purchase("product_one_time");
        Purchase pending = new Purchase("{\"productId\":\"product_yearly\",\"purchaseToken\":\"t\",\"purchaseState\":4}", "c2ln");
        // The update goes straight to the listener the fake recorded, which must be the sheet
        // itself.
        FakeBilling.listener.onPurchasesUpdated(FakeBilling.ok(), new java.util.ArrayList<>(java.util.Arrays.asList(unsigned, pending)));
        ShadowLooper.idleMainLooper();
        assertSame(dialog, FakeBilling.listener);
        // Neither plan flag nor SEEN is written and nothing is acknowledged, and the sheet stays
        // open.
        assertFalse(PlaybackPrefs.mPref.getBoolean(ONE_TIME, false));
        assertFalse(PlaybackPrefs.mPref.getBoolean(SUB, false));
        assertFalse(PlaybackPrefs.mPref.contains(SEEN));
        assertTrue(FakeBilling.last.acknowledged.isEmpty());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void purchasedPlanSetsItsFlagAndTimeThanksAndCloses() {
        UpgradeBottomSheetDialog dialog = openFromOverflow();
        FragmentManager manager = dialog.getParentFragmentManager();
        // Choosing MONTHLY first decides which flag onPurchased writes: SUB, not ONE_TIME.
        dialog.getViewModel().onSubscriptionChanged(ProductType.MONTHLY);
        // before is taken just ahead of the purchase, so SEEN must hold a time at or after it.
        long before = System.currentTimeMillis();
        dialog.getViewModel().onPurchased(); // what a purchase runs once it has passed the checks
        ShadowLooper.idleMainLooper();
        assertTrue(PlaybackPrefs.mPref.getBoolean(SUB, false));
        assertFalse(PlaybackPrefs.mPref.getBoolean(ONE_TIME, false));
        assertTrue(PlaybackPrefs.mPref.getLong(SEEN, 0) >= before);
        assertEquals("Thank you for subscribing! Pro is unlocked.", ShadowToast.getTextOfLatestToast());
        // The parent manager was captured up front because a removed fragment can no longer report
        // one, and the tag must be gone from it.
        assertNull(manager.findFragmentByTag("UpgradeBottomSheetDialog"));
    }
}
