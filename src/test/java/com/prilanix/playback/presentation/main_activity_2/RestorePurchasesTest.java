/*
 * Checks how the restore MainActivity2 runs at start updates the ONE_TIME, SUB and SEEN
 * preferences from the purchases that billing reports. Each test resets FakeBilling and clears
 * preferences. It may then plant owned purchases per product type or older premium flags, and
 * starts the activity, idling long enough for the queries on IO. Owned products of the app set
 * their flag and refresh SEEN. With nothing owned, the flags survive only while SEEN is less than
 * three days old.
 */
package com.prilanix.playback.presentation.main_activity_2;

import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.idleFor;
import static com.prilanix.playback.presentation.main_activity.PremiumKeys.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.notification.PlaybackPrefs;
import billing.FakeBilling;

/** MainActivity2's restore at start: once billing connects it checks what the user owns. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeBilling.ShadowBuilder.class)
public class RestorePurchasesTest {
    /**
     * One day in milliseconds, used to place SEEN relative to now.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    SharedPreferences prefs;

    @Before
    public void setUp() {
        FakeBilling.reset();
        PlaybackPrefs.mPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs = PlaybackPrefs.mPref;
        prefs.edit().clear().commit();
    }

    /** Starts the main screen and waits for its restore (the queries run on IO). */
    private static void start() {
        Robolectric.buildActivity(MainActivity2.class).setup();
        idleFor(40);
    }

    /**
     * Writes both premium flags as if a purchase was last confirmed ago milliseconds before now.
     */
    private void premiumLastSeen(long ago) {
        prefs.edit().putBoolean(ONE_TIME, true).putBoolean(SUB, true)
                .putLong(SEEN, System.currentTimeMillis() - ago).commit();
    }

    @Test
    public void noPurchasesAndGracePeriodOverClearsTheFlags() throws Exception {
        // Four days is past the three-day grace. Reading with a default of true proves that false
        // was actually stored, not just that the key is missing.
        premiumLastSeen(4 * DAY);
        start();
        assertTrue(FakeBilling.last.connected);
        assertFalse(prefs.getBoolean(ONE_TIME, true));
        assertFalse(prefs.getBoolean(SUB, true));
    }

    @Test
    public void flagsLastThreeDaysAfterThePurchaseWasLastSeen() throws Exception {
        // One minute on each side of three days: 3 days minus 60,000 ms keeps both flags, and 3
        // days plus 60,000 ms clears them on a fresh start with the same preferences.
        premiumLastSeen(3 * DAY - 60_000);
        start();
        assertTrue(prefs.getBoolean(ONE_TIME, false));
        assertTrue(prefs.getBoolean(SUB, false));

        premiumLastSeen(3 * DAY + 60_000);
        start();
        assertFalse(prefs.getBoolean(ONE_TIME, true));
        assertFalse(prefs.getBoolean(SUB, true));
    }

    @Test
    public void ownedPurchasesSetTheirFlagsButUnverifiedOnesAreNotAcknowledged() throws Exception {
        // "inapp" owns the app's one-time product, and "subs" owns a product the app does not
        // sell.
        FakeBilling.owned.put("inapp", new ArrayList<>(Arrays.asList(FakeBilling.purchase("product_one_time"))));
        FakeBilling.owned.put("subs", new ArrayList<>(Arrays.asList(FakeBilling.purchase("other_product"))));
        long before = System.currentTimeMillis();
        start();
        assertTrue(prefs.getBoolean(ONE_TIME, false));
        // SEEN is refreshed to a time no earlier than the moment taken just before start.
        assertTrue(prefs.getLong(SEEN, 0) >= before);
        assertFalse(prefs.getBoolean(SUB, false)); // not one of the app's products
        assertTrue(FakeBilling.last.acknowledged.isEmpty()); // its signature does not verify

        // With the yearly product owned, the subscription flag comes on, yet nothing is
        // acknowledged.
        FakeBilling.owned.put("subs", new ArrayList<>(Arrays.asList(FakeBilling.purchase("product_yearly"))));
        start();
        assertTrue(prefs.getBoolean(SUB, false));
        assertTrue(FakeBilling.last.acknowledged.isEmpty());
    }
}
