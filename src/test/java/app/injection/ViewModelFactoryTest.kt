/*
 * Checks under Robolectric that each screen's view model uses the DAOs of the single TaskDatabase
 * held in the application component's singleton cache. The main screen's model must show a history
 * row written straight to that database. The favourites and history fragments opened from its menu
 * must hold that database's DAOs, and the browser's model must hold both.
 */
package app.injection

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.prilanix.playback.MyApplication
import com.prilanix.playback.R
import com.prilanix.playback.data.databse.TaskDatabase
import com.prilanix.playback.data.databse.databasemodel.HistoryData
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavouriteFragment
import com.prilanix.playback.presentation.main_activity.nav
import com.prilanix.playback.presentation.main_activity.pickMenu
import com.prilanix.playback.presentation.main_activity.waitFor
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryFragment
import com.prilanix.playback.presentation.main_activity_2.MainActivity2
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity
import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The view models the screens ask for come from the injected factory, over the one database of the app's component. */
@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
    @Test
    fun eachScreensViewModelComesFromTheFactoryWithTheSharedDatabasesDaos() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The database is taken from the component's cache, not built here, so each assertSame
        // below proves a screen shares this very instance.
        val db = (app.generatedComponent() as ApplicationComponentImpl).singletonCache.get() as TaskDatabase

        val main = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        // MainViewModel2 shows the shared database's history
        runBlocking { db.getHistoryDao().insertHistory(HistoryData(title = "Seen", url = "https://seen.example/")) }
        var shown: List<HistoryData>? = null
        // observeForever needs no lifecycle owner; the insert runs separately from the observer,
        // so the check waits until the list names just that row.
        main.viewModel.historyLiveData.observeForever(Observer { shown = it })
        waitFor({ shown }, { shown?.map { it.name } == listOf("Seen") })

        // the favourites and history screens, opened from the main screen's menu
        assertSame(db.getFavouriteDao(), (pickMenu(main, R.string.favourites) as FavouriteFragment).viewModel.repository)
        // The history screen is also opened from the main screen's menu, so the favourites screen
        // is popped first and the looper is idled so that navigation completes.
        nav(main).popBackStack()
        ShadowLooper.idleMainLooper()
        assertSame(db.getHistoryDao(), (pickMenu(main, R.string.history) as HistoryFragment).viewModel.taskRepository)

        // the browser, started as the favourites screen starts it
        val web = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(app, WebViewActivity::class.java).setData(Uri.parse("https://seen.example/"))).setup().get()
        // A ViewModelProvider on the same activity returns the model already stored for that
        // activity, if it made one, so the browser's own model is what gets checked.
        val webModel = ViewModelProvider(web)[WebViewViewModel::class.java]
        assertSame(db.getFavouriteDao(), webModel.prefsStore)
        assertSame(db.getHistoryDao(), webModel.historyRepository)
    }
}
