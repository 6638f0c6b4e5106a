package app.notification

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * PreferencesRepository's stream of UserPreferences: each stored Preferences read from the
 * upstream becomes UserPreferences with its launch count (0 when none is stored).
 */
class PreferencesFlow(private val upstream: Flow<Preferences>) : Flow<UserPreferences> {
    override suspend fun collect(collector: FlowCollector<UserPreferences>) {
        upstream.collect { preferences ->
            collector.emit(UserPreferences(preferences[PreferencesRepository.LaunchCountKeys.launchCountKey] ?: 0))
        }
    }
}
