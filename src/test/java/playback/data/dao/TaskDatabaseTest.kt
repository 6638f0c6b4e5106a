/*
 * Checks the favourite and history tables through the TaskDatabase that the application's
 * generated component caches as a singleton, so the tests act on the database the app itself is
 * handed. Search results are Flows read once with first() inside runBlocking. The history tracker
 * is LiveData read by the await helper, which observes forever and idles the main looper until a
 * value passes a check. The database is closed after each test, and one test writes a version 4
 * file before first use so that the open migrates it.
 */
package playback.data.dao

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.injection.ApplicationComponentImpl
import com.prilanix.playback.MyApplication
import com.prilanix.playback.data.databse.TaskDatabase
import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.data.databse.databasemodel.HistoryData
import com.prilanix.playback.data.databse.databasemodel.Task
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** task_database as the app's own component (MyApplication's ApplicationComponentImpl) builds and hands it out. */
@RunWith(RobolectricTestRunner::class)
class TaskDatabaseTest {
    private lateinit var app: MyApplication
    private lateinit var component: ApplicationComponentImpl
    /**
     * Each read casts the component's cached singleton to TaskDatabase.
     */
    private val db get() = component.singletonCache.get() as TaskDatabase
    private val favourites get() = db.getFavouriteDao()
    /**
     * The history DAO is taken from the component's provider method rather than from the database
     * getter.
     */
    private val history get() = ApplicationComponentImpl.provideHistoryDao(component)

    @Before
    fun open() {
        app = RuntimeEnvironment.getApplication() as MyApplication
        component = app.generatedComponent() as ApplicationComponentImpl
    }

    @After
    fun close() = db.close()

    private fun names(list: List<Task>) = list.map { it.name }

    /** Waits (idling the main looper) until the LiveData holds a value that passes the check. */
    private fun <T> LiveData<T>.await(check: (T) -> Boolean): T {
        // last holds the latest value the observer saw. Delivery happens on the main thread, so
        // idling the looper is what lets new values arrive.
        var last: T? = null
        val observer = Observer<T> { last = it }
        observeForever(observer)
        try {
            // Up to 500 tries with 10 ms sleeps gives about 5 seconds before the assertion error.
            // finally removes the observer on every path, including the early return.
            repeat(500) {
                ShadowLooper.idleMainLooper()
                last?.let { if (check(it)) return it }
                Thread.sleep(10)
            }
            throw AssertionError("LiveData never passed the check; last value: $last")
        } finally {
            removeObserver(observer)
        }
    }

    @Test
    fun favouriteIsInsertedFoundRenamedDeletedAndPutBack() = runBlocking {
        val dao = favourites
        // The search matches text inside a name: "sic st" is found within "Music stream".
        dao.insertFavourite(FavouriteData("Music stream", "https://music.example/", false, 1000L))
        dao.insertFavourite(FavouriteData("Video site", "https://video.example/", true, 2000L))
        assertEquals(listOf("Music stream"), names(dao.searchFavourites("sic st").first()))

        // The arguments are new url, new name and old url. The row under the old url takes the new
        // values, so the old name no longer matches.
        dao.safeUpdateBookmark("https://tunes.example/", "Tunes", "https://music.example/")
        assertEquals(listOf("https://tunes.example/"), dao.searchFavourites("Tunes").first().map { it.url })
        assertTrue(dao.searchFavourites("Music").first().isEmpty())

        // The object carries only name and url, and that is enough for the delete to remove the
        // row.
        dao.deleteFavourite(FavouriteData("Video site", "https://video.example/"))
        val left = ArrayList(dao.searchFavourites("").first())
        assertEquals(listOf("Tunes"), names(left))

        dao.insertFavourites(left) // deletes the selected list
        assertTrue(dao.searchFavourites("").first().isEmpty())
        left.forEach { dao.insertFavourite(it) } // undo
        assertEquals(listOf("Tunes"), names(dao.searchFavourites("").first()))
    }

    @Test
    fun historyIsInsertedOncePerUrlSearchedDeletedClearedAndPutBack() = runBlocking {
        val dao = history
        val tracker = dao.getTracker()
        // Starting from an empty tracker means the later size checks count only this test's rows.
        tracker.await { it.isEmpty() }

        // Two visits to one url leave a single row carrying the later title.
        dao.insertHistory(HistoryData(title = "First visit", url = "https://a.example/"))
        dao.insertHistory(HistoryData(title = "Second visit", url = "https://a.example/"))
        dao.insertHistory(HistoryData("Other page", "https://b.example/", false, 1L))
        assertEquals(listOf("Second visit", "Other page"), names(tracker.await { it.size == 2 }))
        assertEquals(listOf("Other page"), names(dao.searchHistory("her pa").first()))

        dao.updateHistory(HistoryData("Other page", "https://b.example/", false, 1L)) // the check box's delete
        assertEquals(listOf("Second visit"), names(tracker.await { it.size == 1 }))

        // The rows are copied before deleteAllHistory so that insertHistories can put them back,
        // which the matching name list confirms.
        val all = ArrayList(dao.searchHistory("").first())
        dao.deleteAllHistory()
        tracker.await { it.isEmpty() }
        dao.insertHistories(all)
        assertEquals(names(all), names(tracker.await { it.size == 1 }))
    }

    @Test
    fun rowsComeImportantFirstThenNewestAndTheSameUrlReplacesARow() = runBlocking {
        val dao = favourites
        // Order is important rows first, then newest created first: the stars at 4 and 2, then the
        // plain rows at 5 and 1. The fifth insert reuses 2.example, so it replaces "new plain"
        // instead of adding a row.
        dao.insertFavourite(FavouriteData("old plain", "https://1.example/", false, 1L))
        dao.insertFavourite(FavouriteData("new plain", "https://2.example/", false, 3L))
        dao.insertFavourite(FavouriteData("old star", "https://3.example/", true, 2L))
        dao.insertFavourite(FavouriteData("new star", "https://4.example/", true, 4L))
        dao.insertFavourite(FavouriteData("newest plain", "https://2.example/", false, 5L))
        assertEquals(listOf("new star", "old star", "newest plain", "old plain"), names(dao.searchFavourites("").first()))

        // With no row marked important, history lists by created time, newest first: 3, 2, 1 gives
        // c, b, a.
        history.insertHistory(HistoryData("b", "https://b.example/", false, 2L))
        history.insertHistory(HistoryData("c", "https://c.example/", false, 3L))
        history.insertHistory(HistoryData("a", "https://a.example/", false, 1L))
        assertEquals(listOf("c", "b", "a"), names(history.searchHistory("").first()))
    }

    @Test
    fun safeUpdateOntoAUrlInUseReplacesThatRowAndARenameKeepsTheRow() = runBlocking {
        val dao = favourites
        dao.insertFavourite(FavouriteData("A", "https://a.example/", false, 1L))
        dao.insertFavourite(FavouriteData("B", "https://b.example/", false, 2L))
        // Moving A onto B's url replaces B's row, leaving one row, at b.example.
        dao.safeUpdateBookmark("https://b.example/", "A moved", "https://a.example/")
        assertEquals(listOf("https://b.example/"), dao.searchFavourites("").first().map { it.url })

        // When the old and new url are equal only the name changes, and the row stays.
        dao.safeUpdateBookmark("https://b.example/", "Only renamed", "https://b.example/")
        assertEquals(listOf("Only renamed"), names(dao.searchFavourites("").first()))
    }

    @Test
    fun anEmptySearchTextFindsEveryRowAndTextMatchesOnlyNames() = runBlocking {
        favourites.insertFavourite(FavouriteData("News", "https://news.example/"))
        favourites.insertFavourite(FavouriteData("Radio", "https://radio.example/"))
        assertEquals(2, favourites.searchFavourites("").first().size)
        // A word found only in urls matches nothing, in both tables.
        assertTrue(favourites.searchFavourites("example").first().isEmpty())
        history.insertHistory(HistoryData("News", "https://news.example/"))
        assertTrue(history.searchHistory("example").first().isEmpty())
    }

    @Test
    fun aVersion4DatabaseIsBroughtToTheTwoTables() = runBlocking {
        // Room opens the file on first use, so an older file written now is what the app migrates.
        val old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("task_database"), null)
        // This older schema has no created column, and one of its rows has a null url.
        old.execSQL("CREATE TABLE favourite_table (name TEXT, url TEXT, important INTEGER)")
        old.execSQL("INSERT INTO favourite_table VALUES ('Kept', 'https://kept.example/', 1)")
        old.execSQL("INSERT INTO favourite_table VALUES ('No url', NULL, 0)")
        // Setting the version to 4 stores it as the file's user_version, which the next open
        // compares to decide whether to migrate.
        old.version = 4
        old.close()

        // After migration the row with a url is kept, with important still true and a positive
        // created time, and the null-url row is gone. The history table exists and accepts rows.
        val kept = favourites.searchFavourites("").first()
        assertEquals(listOf("Kept"), names(kept))
        assertTrue(kept[0].important && kept[0].created > 0)
        history.insertHistory(HistoryData("Page", "https://page.example/"))
        assertEquals(listOf("Page"), names(history.searchHistory("").first()))
    }
}
