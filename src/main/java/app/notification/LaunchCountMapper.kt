package app.notification

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The failure action of PreferencesRepository's store stream (its catch step): a store that cannot
 * be read (IOException) reads as empty preferences, so the launch count reads as 0; any other
 * failure is rethrown. The constructor keeps the minified lambda's arguments, which it does not need.
 */
class LaunchCountMapper(arity: Int, completion: Continuation<*>?) :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, failure: Throwable) {
        if (failure !is IOException) throw failure
        collector.emit(emptyPreferences())
    }
}
