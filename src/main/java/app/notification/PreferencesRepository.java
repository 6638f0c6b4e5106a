/*
 * Feeds the user_preferences DataStore's data stream, together with a LaunchCountMapper, into
 * N5.m_2 and wraps the result in a PreferencesFlow exposed as repository.
 */
package app.notification;

import androidx.datastore.preferences.core.Preferences;

import app.injection.InjectingApplication;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesRepository {

    public final PreferencesFlow repository;

    public PreferencesRepository(InjectingApplication context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // dataStoreProperties[0] is the property reference the delegate requires to resolve the
        // store for this context.
        N5.m_2 mappedFlow = new N5.m_2(
                DataStoreKt.userPreferencesDataStore
                        .getValue(context, DataStoreKt.dataStoreProperties[0])
                        .getData(),
                new LaunchCountMapper(3, null)
        );
        repository = new PreferencesFlow(mappedFlow);
    }

    public static final class LaunchCountKeys {

        public static final Preferences.Key<Integer> launchCountKey = new Preferences.Key<>("launch_count");
    }
}
