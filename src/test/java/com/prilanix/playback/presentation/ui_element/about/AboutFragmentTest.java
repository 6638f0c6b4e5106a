/*
 * Drives the about screen inside MainActivity2 under Robolectric: the test opens it from the main
 * screen's overflow menu, checks the version text, clicks each link view and reads back the intent
 * that the click started, then presses up and expects the main fragment again. The helper opened
 * turns each started intent into one string, unwrapping a chooser to its inner intent, so that a
 * mail link and a web link can be asserted the same way.
 */
package com.prilanix.playback.presentation.ui_element.about;

import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.clickUp;
import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.nav;
import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.overflow;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prilanix.playback.R;
import com.prilanix.playback.presentation.main_activity_2.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.notification.PlaybackPrefs;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    /**
     * Clicks the view and takes the next intent recorded by the activity's shadow. A chooser
     * yields its wrapped intent's action and data joined by one space, and anything else must be
     * ACTION_VIEW and yields its data string. If the click started nothing, intent is null and the
     * call fails at the first read.
     */
    private static String opened(MainActivity2 activity, int view) {
        activity.findViewById(view).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            Intent mail = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            return mail.getAction() + " " + mail.getData();
        }
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void aboutShowsTheVersionOpensEachLinkAndGoesBack() {
        // The static preferences field is filled before the activity is built, so anything reading
        // it during setup finds the app's default preferences.
        PlaybackPrefs.mPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Runs main-thread work that setup posted, so the main fragment is in place before the
        // overflow menu is used.
        ShadowLooper.idleMainLooper();
        overflow(activity, R.string.about);
        assertEquals(R.id.aboutFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("1.7.8", ((TextView) activity.findViewById(R.id.versionTextView)).getText().toString());

        assertEquals("https://policy.example/document", opened(activity, R.id.terms));
        assertEquals(Intent.ACTION_SENDTO + " mailto:support@contact.example", opened(activity, R.id.history));
        assertEquals("https://code.example/app/blob/master/FEATURE.md", opened(activity, R.id.viewFeature));
        // Only the fixed prefix is asserted, and the query part that follows is left unchecked.
        assertTrue(opened(activity, R.id.reportIssue).startsWith("https://code.example/app/issues/new?"));
        assertEquals("https://chat.whatsapp.com/ExampleInviteCode", opened(activity, R.id.releaseNotes));
        assertEquals("https://www.instagram.com/example.profile/", opened(activity, R.id.githubCard));
        assertEquals("https://play.google.com/store/apps/details?id=com.prilanix.playback", opened(activity, R.id.versionCard));

        // Clicking up on the bar with id ab must pop the about destination back to mainFragment2.
        clickUp(activity.findViewById(R.id.ab));
        assertEquals(R.id.mainFragment2, nav(activity).getCurrentDestination().getId());
    }
}
