/*
 * Runs application start-up: stores the instance in a static field, sets up PlaybackPrefs, and
 * configures remote settings with a one-hour minimum fetch interval. It then applies the saved
 * night-mode preference, installs a one-element id list as the request configuration held by M0_2,
 * and initializes that singleton. Finally it builds an AppStartManager unless one of two stored
 * flags is set. PlaybackPrefs.init must run before every read of PlaybackPrefs.mPref below, and
 * each of the two try blocks sends its failures to Crashlytics so start-up continues.
 */
package com.prilanix.playback;

import K4.e_2;
import K4.j_2;
import K4.o_2;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import app.injection.InjectingApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.internal.c_2;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import l2.m_2;

import s2.M0_2;

import util.AppStartManager;
import app.notification.PlaybackPrefs;

import kotlin.collections.CollectionsKt;

public final class MyApplication extends InjectingApplication {
    /**
     * Assigned at the start of onCreate and null until then, so code that runs before the
     * application is created must not read it.
     */
    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Prefs are created only when nothing has set them yet, so an earlier instance is kept.
        // Every later read in this method expects PlaybackPrefs.mPref to be non-null.
        PlaybackPrefs.init(getApplicationContext());
        // Any exception thrown while building or applying these settings is recorded to
        // Crashlytics, and start-up continues.
        try {
            // Remote config with a minimum fetch interval of one hour
            j_2 firebaseRemoteConfig = j_2.getInstance();
            o_2.a_2 settingsBuilder = new o_2.a_2();
            settingsBuilder.a = c_2.i;
            settingsBuilder.a = 3600L;
            Unit unit = Unit.INSTANCE;
            o_2 settings = new o_2(settingsBuilder);
            e_2 applySettings = new e_2(firebaseRemoteConfig, settings);
            // The Task returned by Tasks.call is not awaited here, so onCreate does not wait for
            // applySettings to finish on the executor held in field c.
            Tasks.call(firebaseRemoteConfig.c, applySettings);
            firebaseRemoteConfig.e();
            firebaseRemoteConfig.a();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // If init did not set mPref, the Intrinsics call throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        SharedPreferences sharedPreferences = PlaybackPrefs.mPref;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPref");
            throw null;
        }
        // The mode is stored as a string and parsed here outside any try block, so a non-numeric
        // stored value makes Integer.parseInt throw during start-up. The default "-1" is
        // AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, while "1" gives MODE_NIGHT_NO and "2" gives
        // MODE_NIGHT_YES.
        String nightMode = sharedPreferences.getString("night_mode_pref", "-1");
        AppCompatDelegate.setDefaultNightMode(nightMode != null ? Integer.parseInt(nightMode) : -1);
        // The one-element list is copied into a fresh ArrayList before it is wrapped in m_2.
        List<String> asList = CollectionsKt.listOf("AB3D6B5408AE45719EF2D905E6FD7462");
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        arrayList.addAll(asList);
        m_2 requestConfiguration = new m_2(arrayList);
        M0_2 mobileAds = M0_2.c();
        mobileAds.getClass();
        Object lock = mobileAds.e;
        // The read of the old value in field g and the write of the new configuration happen
        // together while the object in field e is held. The old value is only touched when field f
        // is non-null.
        synchronized (lock) {
            m_2 previousConfiguration = mobileAds.g;
            mobileAds.g = requestConfiguration;
            if (mobileAds.f != null) {
                previousConfiguration.getClass();
            }
        }
        // Failures here are printed and recorded to Crashlytics, and start-up still finishes.
        try {
            M0_2.c().d(this, null);
            SharedPreferences sharedPreferences2 = PlaybackPrefs.mPref;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPref");
                throw null;
            }
            // AppStartManager is created only when both flags are false or absent, since both
            // reads default to false. The new instance is not kept, so any effect comes from its
            // constructor.
            if (!sharedPreferences2.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false)) {
                SharedPreferences sharedPreferences3 = PlaybackPrefs.mPref;
                if (sharedPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPref");
                    throw null;
                }
                if (!sharedPreferences3.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false)) {
                    new AppStartManager(this);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
    }
}
