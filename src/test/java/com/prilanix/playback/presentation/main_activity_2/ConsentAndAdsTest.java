/*
 * Checks how MainActivity2 handles ad consent and the collapsible banner, depending on the premium
 * flags stored through PlaybackPrefs. Each test points PlaybackPrefs.mPref at the current
 * application's default preferences. It then starts the activity through the full Robolectric
 * lifecycle and idles the main looper, so posted work settles before any assertion. Free starts
 * must request consent and put an AdView into the banner container, while a premium start leaves
 * consent information and the ad controller null. The exit-sheet test follows the same AdView from
 * the activity into the bottom sheet and out again.
 */
package com.prilanix.playback.presentation.main_activity_2;

import static com.prilanix.playback.presentation.main_activity.PremiumKeys.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.prilanix.playback.R;

import app.notification.PlaybackPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Consent and ads of MainActivity2 for free and premium users. */
@RunWith(RobolectricTestRunner.class)
public class ConsentAndAdsTest {

    @Before
    public void resetPrefs() {
        // PlaybackPrefs.mPref is a static field, so it is rebound here to the preferences of this
        // test's application rather than kept from an earlier one.
        PlaybackPrefs.mPref = PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication());
    }

    /**
     * setup() runs create, start and resume. The looper is then drained so callbacks posted during
     * startup, such as consent and banner loading, have run before the caller looks at the views.
     */
    private static MainActivity2 start() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static FrameLayout banner(MainActivity2 activity) {
        return activity.findViewById(R.id.collapsibleContainer);
    }

    @Test
    public void freeStartRequestsConsentAndReloadsTheBannerWhenNoFormLoads() {
        MainActivity2 activity = start();
        assertNotNull(activity.consentInformation);
        // The form can't load: the failure path reaches ReloadListener, which loads the banner again.
        assertEquals(2, banner(activity).getChildCount());

        // With a stored consent status of 1, a second start still builds consent information, but
        // the banner ends with one child instead of the two left by the reload on the failure
        // path.
        PlaybackPrefs.mPref.edit().putInt("consent_status", 1).commit();
        MainActivity2 consented = start();
        assertNotNull(consented.consentInformation);
        assertEquals(1, banner(consented).getChildCount());
    }

    @Test
    public void premiumFlagHidesAndShowsTheBanner() {
        MainActivity2 activity = start();
        FrameLayout banner = banner(activity);
        // A free start puts an AdView first in the container and exposes a non-null controller.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertNotNull(activity.getController());
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The banner must be gone right after commit, with no looper idle, so the activity has to
        // react while the preference is being written.
        PlaybackPrefs.mPref.edit().putBoolean(ONE_TIME, true).commit();
        assertEquals(View.GONE, banner.getVisibility());
        // Removing the flag is checked only after idling, and the return to free use is expected
        // to show the consent message as the latest toast.
        PlaybackPrefs.mPref.edit().remove(ONE_TIME).commit();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(activity.getString(R.string.consent_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumStartAsksNoConsentAndLoadsNoAd() {
        PlaybackPrefs.mPref.edit().putBoolean(SUB, true).commit();
        MainActivity2 activity = start();
        // A premium start skips both the consent request and the ad controller, so the container
        // stays empty and GONE.
        assertNull(activity.consentInformation);
        assertNull(activity.getController());
        assertEquals(0, banner(activity).getChildCount());
        assertEquals(View.GONE, banner(activity).getVisibility());
    }

    @Test
    public void exitSheetShowsTheInlineAdAndEmptiesOnDismiss() {
        MainActivity2 activity = start();
        AdView ad = activity.getController();
        // Back goes through the dispatcher, so the callback registered by the screen handles it.
        // The sheet is then found in the child fragment manager of the nav host's primary
        // navigation fragment.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        Fragment navHost = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment main = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        DialogFragment sheet = (DialogFragment) main.getChildFragmentManager()
                .findFragmentByTag("AppExitBottomSheetDialog");
        // The controller's own AdView, not a second ad, now has the sheet's layout view as its
        // parent.
        assertSame(sheet.requireView().findViewById(R.id.layout), ad.getParent());

        // Dismissing the sheet must detach the ad. An Android view that still has a parent cannot
        // be added to another one.
        sheet.dismiss();
        ShadowLooper.idleMainLooper();
        assertNull(ad.getParent());
    }
}
