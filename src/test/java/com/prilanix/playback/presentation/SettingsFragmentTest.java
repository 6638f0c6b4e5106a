/*
 * Drives MainActivity2's settings screen under Robolectric through the taps a user makes. start
 * opens the screen from the main overflow menu, choose clicks a list preference and picks a row of
 * the dialog it shows, and back presses the toolbar's up button. Each step idles the main looper
 * so that navigation, dialogs and preference listeners finish before the next assertion. The tests
 * check two things: a picked night mode becomes AppCompatDelegate's default, and a picked search
 * platform changes both the URL built from a typed search and the input's hint.
 */
package com.prilanix.playback.presentation;

import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.clickUp;
import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.firstOf;
import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.nav;
import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.overflow;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.prilanix.playback.R;
import com.prilanix.playback.presentation.main_activity_2.MainActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.notification.PlaybackPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Before
    public void setUp() {
        // Points the app's static preference holder at the application's default
        // SharedPreferences. It then clears them with commit, which writes synchronously, so each
        // test starts with no stored choice.
        PlaybackPrefs.mPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        PlaybackPrefs.mPref.edit().clear().commit();
        // The default night mode is static in AppCompatDelegate and outlives a test, so it is
        // reset before and after each test; otherwise a mode picked in one test would carry into
        // the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static MainActivity2 start() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ShadowLooper.idleMainLooper();
        overflow(activity, R.string.settings);
        // Fails early if the overflow item did not navigate, so that later lookups of the
        // preference screen are not run against the main screen.
        assertEquals(R.id.settingsFragment, nav(activity).getCurrentDestination().getId());
        return activity;
    }

    /** Opens the preference's list and picks the entry at this position, as the user does. */
    private static void choose(MainActivity2 activity, String key, int position) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary navigation fragment is the screen now shown, so after start this
        // is the settings screen.
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) host.getChildFragmentManager().getPrimaryNavigationFragment();
        Preference preference = settings.findPreference(key);
        preference.performClick();
        ShadowLooper.idleMainLooper();
        // The idle after the click lets the list dialog it opens appear, which makes it the latest
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((AlertDialog) dialog).getListView();
        // Clicks the row at position, passing the position as both the position and the id, as a
        // tap on that row would.
        list.performItemClick(list.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static void back(MainActivity2 activity) {
        // Searches the nav host's view tree for the first Toolbar and clicks its ImageButton
        // children, which is how its up arrow is pressed.
        clickUp(firstOf(activity.findViewById(R.id.nav_host_fragment), Toolbar.class));
    }

    @Test
    public void choosingANightModeAppliesIt() {
        MainActivity2 activity = start();
        // Index 2 of this preference's list is the entry that makes MODE_NIGHT_YES the default
        // night mode.
        choose(activity, "night_mode_pref", 2);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void choosingASearchPlatformChangesTheHintAndTheSearchAndBackReturns() {
        MainActivity2 activity = start();
        choose(activity, "search_platform_pref", 2);
        // Up has to lead back to the main screen, because the typed search is tested there.
        back(activity);
        assertEquals(R.id.mainFragment2, nav(activity).getCurrentDestination().getId());
        EditText input = activity.findViewById(R.id.urlInput);
        input.setText("lo fi");
        input.onEditorAction(3); // the keyboard's search action
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The space in "lo fi" is sent as a plus in the query parameter q of the chosen platform's
        // search URL.
        assertEquals("https://duckduckgo.com/?q=lo+fi", intent.getDataString());
        assertEquals("Search on DuckDuckGo or Enter a URL", input.getHint().toString()); // the hint shown
    }
}
