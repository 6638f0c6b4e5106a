/*
 * Checks normalizeUrl against the default shared preferences, cleared before each test:
 * surrounding spaces are trimmed, an address without a scheme gains https, and words or blank
 * input become a query appended to the stored search_platform_pref prefix, or to Google's search
 * prefix when none is stored.
 */
package util;

import static org.junit.Assert.assertEquals;

import androidx.preference.PreferenceManager;

import app.notification.PlaybackPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the main screen's field opens: an address as it is, anything else a search. */
@RunWith(RobolectricTestRunner.class)
public class NormalizeUrlTest {
    @Before
    public void resetPrefs() {
        PlaybackPrefs.mPref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Clearing with commit, which writes at once, keeps a platform stored by one test out of
        // the next.
        PlaybackPrefs.mPref.edit().clear().commit();
    }

    @Test
    public void addressesAreKeptOrGivenHttps() {
        assertEquals("http://radio.example/live", NormalizeUrlKt.normalizeUrl("  http://radio.example/live "));
        assertEquals("https://example.com/a?b=1", NormalizeUrlKt.normalizeUrl("example.com/a?b=1"));
    }

    @Test
    public void wordsAndBlanksAreSearchedOnTheStoredPlatformOrGoogle() {
        assertEquals("https://www.google.com/search?q=lofi+beats", NormalizeUrlKt.normalizeUrl("lofi beats"));
        // Blank input gives an empty query, not an address.
        assertEquals("https://www.google.com/search?q=", NormalizeUrlKt.normalizeUrl("   "));
        PlaybackPrefs.mPref.edit().putString("search_platform_pref", "https://duckduckgo.com/?q=").commit();
        assertEquals("https://duckduckgo.com/?q=news", NormalizeUrlKt.normalizeUrl("news"));
        // A dot in the words does not make this an address; it is still searched.
        assertEquals("https://duckduckgo.com/?q=what+is+v1.2", NormalizeUrlKt.normalizeUrl("what is v1.2"));
    }
}
