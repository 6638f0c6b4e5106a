/*
 * Checks SupportActivity's purchase screen against FakeBilling: connecting, showing prices and
 * discount, selecting and buying products, and how incoming purchases change the premium flags.
 * setUp resets FakeBilling's static state and clears preferences before each test. open builds the
 * activity and idles so the billing queries on IO can answer. Products are planted with
 * FakeBilling.sku before opening, and the screen is read through the activity's view binding.
 */
package com.prilanix.playback.presentation.support;

import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.idleFor;
import static com.prilanix.playback.presentation.main_activity.PremiumKeys.*;
import static org.junit.Assert.*;


import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.notification.PlaybackPrefs;
import billing.FakeBilling;
import support.ProductType;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeBilling.ShadowBuilder.class)
public class SupportActivityTest {

    @Before
    public void setUp() {
        // FakeBilling keeps last, products and listener in static fields, so each test starts from
        // a reset.
        FakeBilling.reset();
        PlaybackPrefs.mPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        PlaybackPrefs.mPref.edit().clear().commit();
    }

    /** The support screen from its manifest entry, once billing has answered (its queries run on IO). */
    private static SupportActivity open() throws Exception {
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        idleFor(20);
        return activity;
    }

    @Test
    public void opensConnectedWithoutPricesWhenBillingHasNoProducts() throws Exception {
        // With no products the client still connects, but the one-time price stays empty and the
        // support button stays disabled.
        SupportActivity activity = open();
        assertSame(FakeBilling.last, activity.getBillingClient());
        assertTrue(FakeBilling.last.connected);
        assertEquals("", activity.binding.tvPriceInApp.getText().toString());
        assertFalse(activity.binding.btnSupport.isEnabled());
    }

    @Test
    public void showsEachPriceAndDiscountAndBuysTheSelectedProduct() throws Exception {
        // Each product is given its price text and its price in micros; 9,990,000 micros is $9.99.
        FakeBilling.products.add(FakeBilling.sku("product_one_time", "inapp", "$9.99", 9_990_000));
        FakeBilling.products.add(FakeBilling.sku("product_yearly", "subs", "$24.00", 24_000_000));
        FakeBilling.products.add(FakeBilling.sku("product_monthly", "subs", "$3.00", 3_000_000));
        SupportActivity activity = open();
        assertEquals("$9.99", activity.binding.tvPriceInApp.getText().toString());
        assertEquals("$24.00 / year", activity.binding.tvPriceYearly.getText().toString());
        // The second yearly line starts with $2.00, which is $24.00 spread over 12 months. The
        // monthly price is shown as given, and the discount text is asserted as the screen renders
        // it.
        assertTrue(activity.binding.tvPriceThreeMonths.getText().toString().startsWith("$2.00 / "));
        assertEquals("$3.00", activity.binding.tvPriceMonthly.getText().toString());
        assertEquals("30% off", activity.binding.tvDiscount.getText().toString());
        assertTrue(activity.binding.btnSupport.isEnabled());

        // Clicking the yearly card selects it, and the support button launches the flow for the
        // selection. Only the selected card has a stroke.
        activity.binding.cardYearly.performClick();
        activity.binding.btnSupport.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.binding.cardYearly.getStrokeWidth() > 0);
        assertEquals(0, activity.binding.cardMonthly.getStrokeWidth());
        assertEquals("product_yearly", FakeBilling.sku(FakeBilling.last.launched.get(0)));

        // The one-time card buys at once
        activity.binding.cardOneTime.performClick();
        ShadowLooper.idleMainLooper();
        // The one-time flow is the second launch, index 1, after the yearly one.
        assertEquals("product_one_time", FakeBilling.sku(FakeBilling.last.launched.get(1)));
    }

    @Test
    public void purchaseFailingTheChecksChangesNothing() throws Exception {
        SupportActivity activity = open();
        // Built straight from JSON with a purchaseState of 4 and a short signature string.
        // Together with FakeBilling's one-time purchase, it is sent to the registered purchase
        // listener, and neither passes the checks.
        Purchase pending = new Purchase("{\"productId\":\"product_monthly\",\"purchaseToken\":\"t\",\"purchaseState\":4}", "c2ln");
        FakeBilling.listener.onPurchasesUpdated(FakeBilling.ok(),
                new ArrayList<>(Arrays.asList(FakeBilling.purchase("product_one_time"), pending)));
        ShadowLooper.idleMainLooper();
        // The activity itself is the listener. After both purchases no flag is set, nothing is
        // acknowledged and the screen stays open.
        assertSame(activity, FakeBilling.listener);
        assertFalse(PlaybackPrefs.mPref.getBoolean(ONE_TIME, false));
        assertFalse(PlaybackPrefs.mPref.getBoolean(SUB, false));
        assertTrue(FakeBilling.last.acknowledged.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void purchasedProductSetsItsFlagThanksAndCloses() throws Exception {
        SupportActivity activity = open();
        // Selecting the one-time product first tells onPurchased which flag to set. ONE_TIME turns
        // on, SUB stays off, a thanks toast shows and the activity finishes.
        activity.getViewModel().onSubscriptionChanged(ProductType.ONE_TIME);
        activity.getViewModel().onPurchased(activity); // what a purchase runs once it has passed the checks
        ShadowLooper.idleMainLooper();
        assertTrue(PlaybackPrefs.mPref.getBoolean(ONE_TIME, false));
        assertFalse(PlaybackPrefs.mPref.getBoolean(SUB, false));
        assertEquals("Thank you for your support!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
