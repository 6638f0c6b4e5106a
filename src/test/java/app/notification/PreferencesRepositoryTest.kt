/*
 * Reads UserPreferences through the repository that the application component provides, over the
 * user_preferences DataStore. Before each test, the delegate's cached instance is nulled by
 * reflection, so the store opens again over the current application's files. The tests then check
 * an empty store, a launch count written through the same delegate, and a damaged file.
 */
package app.notification

import androidx.datastore.preferences.core.edit
import app.injection.ApplicationComponentImpl
import com.prilanix.playback.MyApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** PreferencesRepository as the app's component provides it, over the "user_preferences" DataStore. */
@RunWith(RobolectricTestRunner::class)
class PreferencesRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Both getters are evaluated on each use, so they pick up the application and provider current
     * at that moment.
     */
    private val repository get() = (app.generatedComponent() as ApplicationComponentImpl).viewModelRepoProvider.get()

    @Before
    fun forgetTheStoreOfAnEarlierTest() {
        // The delegate keeps the first store it opened (an earlier test's files) for the whole JVM.
        val instance = DataStoreKt.userPreferencesDataStore.javaClass.getDeclaredField("INSTANCE")
        instance.isAccessible = true
        // With the cached instance null, the next getValue opens a fresh store over this test's
        // files.
        instance.set(DataStoreKt.userPreferencesDataStore, null)
    }

    @Test
    fun readsTheStoredLaunchCount() = runBlocking {
        val repository = repository
        // A store that holds no launch count reads as count 0.
        assertEquals(UserPreferences(0), repository.repository.first())
        // The edit goes through the delegate and property the test reads from, and the
        // repository's next first() must then report 5.
        DataStoreKt.userPreferencesDataStore.getValue(app, DataStoreKt.dataStoreProperties[0]).edit {
            it[PreferencesRepository.LaunchCountKeys.launchCountKey] = 5
        }
        assertEquals(UserPreferences(5), repository.repository.first())
    }

    @Test
    fun anUnreadableStoreReadsAsLaunchCount0() = runBlocking {
        val file = File(app.filesDir, "datastore/user_preferences.preferences_pb")
        file.parentFile!!.mkdirs()
        file.writeBytes(byteArrayOf(0x0A, 0x05, 0x01)) // a field 5 bytes long cut after one
        // A file that cannot be parsed must give the default count 0, not an exception from
        // first().
        assertEquals(UserPreferences(0), repository.repository.first())
    }
}
