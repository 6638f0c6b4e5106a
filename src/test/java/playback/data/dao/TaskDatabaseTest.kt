package playback.data.dao

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.prilanix.playback.data.databse.TaskDatabase
import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.data.databse.databasemodel.HistoryData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import migration.Migrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import javax.inject.Provider

/**
 * task_database built as ApplicationComponentImpl builds it (Room.databaseBuilder with the
 * migrations and TaskDatabase.DatabaseCallback), used through its two DAOs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskDatabaseTest {
    private lateinit var app: Application
    private lateinit var db: TaskDatabase

    @Before
    fun open() {
        app = RuntimeEnvironment.getApplication()
        db = build()
    }

    @After
    fun close() {
        db.close()
    }

    private fun build(): TaskDatabase {
        val callback = TaskDatabase.DatabaseCallback(Provider { db }, CoroutineScope(Dispatchers.Default))
        return Room.databaseBuilder(app, TaskDatabase::class.java, "task_database")
            .addMigrations(Migrations.FIRST, Migrations.SECOND, Migrations.THIRD, Migrations.FOURTH)
            .addCallback(callback)
            .build()
    }

    private fun names(list: List<com.prilanix.playback.data.databse.databasemodel.Task>) = list.map { it.name }

    /** Waits (idling the main looper) until the LiveData holds a value that passes the check. */
    private fun <T> LiveData<T>.await(check: (T) -> Boolean): T {
        var last: T? = null
        val observer = Observer<T> { last = it }
        observeForever(observer)
        try {
            repeat(500) {
                ShadowLooper.idleMainLooper()
                val value = last
                if (value != null && check(value)) return value
                Thread.sleep(10)
            }
            throw AssertionError("LiveData never passed the check; last value: $last")
        } finally {
            removeObserver(observer)
        }
    }

    @Test
    fun favouriteIsInsertedFoundRenamedDeletedAndPutBack() = runBlocking {
        val dao = db.getFavouriteDao()
        dao.insertFavourite(FavouriteData("Music stream", "https://music.example/", false, 1000L))
        dao.insertFavourite(FavouriteData("Video site", "https://video.example/", true, 2000L))

        assertEquals(listOf("Music stream"), names(dao.searchFavourites("sic st").first()))

        // renamed and re-pointed by its old url
        dao.safeUpdateBookmark("https://tunes.example/", "Tunes", "https://music.example/")
        val renamed = dao.searchFavourites("Tunes").first()
        assertEquals(listOf("https://tunes.example/"), renamed.map { it.url })
        assertTrue(dao.searchFavourites("Music").first().isEmpty())
        // updateBookmark on its own sets name and url by the old url too
        dao.updateBookmark("https://tunes2.example/", "Tunes 2", "https://tunes.example/")
        assertEquals(listOf("https://tunes2.example/"), dao.searchFavourites("Tunes 2").first().map { it.url })

        dao.deleteFavourite(FavouriteData("Video site", "https://video.example/"))
        assertEquals(listOf("Tunes 2"), names(dao.searchFavourites("").first()))

        // the selected list is deleted, and the undo puts each one back
        val deleted = ArrayList(dao.searchFavourites("").first())
        dao.insertFavourites(deleted)
        assertTrue(dao.searchFavourites("").first().isEmpty())
        deleted.forEach { dao.insertFavourite(it) }
        assertEquals(listOf("Tunes 2"), names(dao.searchFavourites("").first()))
    }

    @Test
    fun historyIsInsertedOncePerUrlSearchedUpdatedClearedAndPutBack() = runBlocking {
        val dao = db.getHistoryDao()
        val tracker = dao.getTracker()
        tracker.await { it.isEmpty() }

        dao.insertHistory(HistoryData(title = "First visit", url = "https://a.example/"))
        dao.insertHistory(HistoryData(title = "Second visit", url = "https://a.example/"))
        dao.insertHistory(HistoryData("Other page", "https://b.example/", false, 1L))
        val shown = tracker.await { it.size == 2 }
        assertEquals(listOf("Second visit", "Other page"), names(shown))

        assertEquals(listOf("Other page"), names(dao.searchHistory("her pa").first()))

        dao.updateHistory(HistoryData("Other page, renamed", "https://b.example/", true, 1L))
        tracker.await { list -> list.any { it.name == "Other page, renamed" && it.important } }

        val all = ArrayList(dao.searchHistory("").first())
        dao.deleteAllHistory()
        tracker.await { it.isEmpty() }
        assertTrue(dao.searchHistory("").first().isEmpty())

        dao.insertHistories(all)
        assertEquals(names(all), names(tracker.await { it.size == 2 }))
    }

    @Test
    fun favouritesComeImportantFirstThenNewest() = runBlocking {
        val dao = db.getFavouriteDao()
        dao.insertFavourite(FavouriteData("old plain", "https://1.example/", false, 1L))
        dao.insertFavourite(FavouriteData("new plain", "https://2.example/", false, 3L))
        dao.insertFavourite(FavouriteData("old star", "https://3.example/", true, 2L))
        dao.insertFavourite(FavouriteData("new star", "https://4.example/", true, 4L))
        assertEquals(listOf("new star", "old star", "new plain", "old plain"), names(dao.searchFavourites("").first()))
    }

    @Test
    fun historyComesNewestFirst() = runBlocking {
        val dao = db.getHistoryDao()
        dao.insertHistory(HistoryData("b", "https://b.example/", false, 2L))
        dao.insertHistory(HistoryData("c", "https://c.example/", false, 3L))
        dao.insertHistory(HistoryData("a", "https://a.example/", false, 1L))
        assertEquals(listOf("c", "b", "a"), names(dao.searchHistory("").first()))
        assertEquals(listOf("c", "b", "a"), names(dao.getTracker().await { it.size == 3 }))
    }

    @Test
    fun aRowWithTheSameUrlIsReplaced() = runBlocking {
        val favourites = db.getFavouriteDao()
        favourites.insertFavourite(FavouriteData("before", "https://same.example/"))
        favourites.insertFavourite(FavouriteData("after", "https://same.example/"))
        assertEquals(listOf("after"), names(favourites.searchFavourites("").first()))

        val history = db.getHistoryDao()
        history.insertHistories(arrayListOf(HistoryData("before", "https://same.example/"), HistoryData("after", "https://same.example/")))
        assertEquals(listOf("after"), names(history.searchHistory("").first()))
    }

    @Test
    fun safeUpdateOntoAnUrlInUseReplacesThatRowAndARenameKeepsTheRow() = runBlocking {
        val dao = db.getFavouriteDao()
        dao.insertFavourite(FavouriteData("A", "https://a.example/", false, 1L))
        dao.insertFavourite(FavouriteData("B", "https://b.example/", false, 2L))
        dao.safeUpdateBookmark("https://b.example/", "A moved", "https://a.example/")
        assertEquals(listOf("https://b.example/"), dao.searchFavourites("").first().map { it.url })
        assertEquals(listOf("A moved"), names(dao.searchFavourites("").first()))

        dao.safeUpdateBookmark("https://b.example/", "Only renamed", "https://b.example/")
        assertEquals(listOf("Only renamed"), names(dao.searchFavourites("").first()))
    }

    @Test
    fun anEmptySearchTextFindsEveryRowAndTextMatchesOnlyNames() = runBlocking {
        val favourites = db.getFavouriteDao()
        favourites.insertFavourite(FavouriteData("News", "https://news.example/"))
        favourites.insertFavourite(FavouriteData("Radio", "https://radio.example/"))
        assertEquals(2, favourites.searchFavourites("").first().size)
        assertTrue(favourites.searchFavourites("example").first().isEmpty())

        val history = db.getHistoryDao()
        history.insertHistory(HistoryData("News", "https://news.example/"))
        assertEquals(1, history.searchHistory("").first().size)
        assertTrue(history.searchHistory("zzz").first().isEmpty())
    }

    @Test
    fun aVersion4DatabaseIsBroughtToTheTwoTables() = runBlocking {
        db.close()
        app.deleteDatabase("task_database")
        val old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("task_database"), null)
        old.execSQL("CREATE TABLE favourite_table (name TEXT, url TEXT, important INTEGER)")
        old.execSQL("INSERT INTO favourite_table VALUES ('Kept', 'https://kept.example/', 1)")
        old.execSQL("INSERT INTO favourite_table VALUES ('No url', NULL, 0)")
        old.version = 4
        old.close()

        db = build()
        val kept = db.getFavouriteDao().searchFavourites("").first()
        assertEquals(listOf("Kept"), names(kept))
        assertTrue(kept[0].important)
        assertTrue(kept[0].created > 0)
        db.getHistoryDao().insertHistory(HistoryData("Page", "https://page.example/"))
        assertEquals(listOf("Page"), names(db.getHistoryDao().searchHistory("").first()))
    }
}
