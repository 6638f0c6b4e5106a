/*
 * Runs MyApplication.onCreate again and again on Robolectric's application and checks what it sets
 * up. It checks the static instance and that PlaybackPrefs.mPref points at the default shared
 * preferences. It also checks the night mode taken from night_mode_pref, and that an
 * AppStartManager is built only when no premium flag is stored as true. The StartManagers shadow
 * replaces that class's constructor, so the test counts managers by the applications they were
 * built with.
 */
package com.prilanix.playback;

import static com.prilanix.playback.presentation.main_activity.PremiumKeys.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import app.notification.PlaybackPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import util.AppStartManager;

/**
 * MyApplication.onCreate, run again on the test's application after PlaybackPrefs is cleared (it
 * keeps the preferences of an earlier test's application otherwise). A shadow records each
 * AppStartManager built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "util", shadows = MyApplicationTest.StartManagers.class)
public class MyApplicationTest {
    private MyApplication app;

    @Implements(AppStartManager.class)
    public static class StartManagers {
        static final List<Application> built = new ArrayList<>();

        @Implementation
        protected void __constructor__(Application application) {
            built.add(application);
        }
    }

    /**
     * Runs before each test. The night mode is set back to unspecified so each assertion sees only
     * what onCreate set.
     */
    @Before
    public void clear() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        PlaybackPrefs.mPref = null;
        StartManagers.built.clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    @Test
    public void startsWithNoStoredPreferencesAndWithNightMode2Stored() {
        app.onCreate();
        assertSame(app, MyApplication.instance);
        assertSame(PreferenceManager.getDefaultSharedPreferences(app), PlaybackPrefs.mPref);
        // With no night_mode_pref stored, the mode falls back to following the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(List.of(app), StartManagers.built);

        PlaybackPrefs.mPref.edit().putString("night_mode_pref", "2").commit();
        app.onCreate();
        // A stored "2" gives MODE_NIGHT_YES, whose constant is also 2.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theStartManagerIsBuiltOnlyWhenNeitherPremiumFlagIsStored() {
        for (String flag : new String[] {ONE_TIME, SUB}) {
            // mPref is nulled each round so that onCreate takes up the preferences just written,
            // as on a fresh start.
            PlaybackPrefs.mPref = null;
            PreferenceManager.getDefaultSharedPreferences(app).edit().clear().putBoolean(flag, true).commit();
            app.onCreate();
        }
        // A flag stored as false counts as not premium. After the two rounds with a flag set to
        // true, this last run is the only one that builds a manager.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().putBoolean(SUB, false).commit();
        app.onCreate();
        assertEquals(List.of(app), StartManagers.built);
    }
}
