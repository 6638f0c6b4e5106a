/*
 * Tests the favourites screen under Robolectric as MainActivity2 opens it from its menu, backed by
 * the app's own database. open stores the given rows through the screen's view model repository.
 * It then waits until the adapter lists them and until the view model's state stops changing, so
 * later taps hit the final rows. shown reads what the adapter lists and stored reads what the
 * repository holds, so each test can check the screen and the database apart. The tests cover
 * ordering and search, the add and edit dialogs, single and multi-row deletion with undo, sharing,
 * how the selection count drives the sheet and buttons, back handling, and opening a favourite.
 */
package com.prilanix.playback.presentation.main_activity.favourite_fragment

import android.app.AlertDialog
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.favourite.EditFavouriteDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilanix.playback.R
import com.prilanix.playback.presentation.main_activity.firstOf
import com.prilanix.playback.presentation.main_activity.openFromMainMenu
import com.prilanix.playback.presentation.main_activity.row
import com.prilanix.playback.presentation.main_activity.settle
import com.prilanix.playback.presentation.main_activity.waitFor
import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.presentation.main_activity_2.MainActivity2
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/** The favourites screen as MainActivity2 opens it from its menu, over the app's own database. */
@RunWith(RobolectricTestRunner::class)
class FavouriteFragmentTest {
    /**
     * Set by open, which every test calls first.
     */
    private lateinit var activity: MainActivity2
    private lateinit var fragment: FavouriteFragment

    /** Opens the screen, stores the favourites through the screen's DAO and waits until they show. */
    private fun open(vararg favourites: FavouriteData) {
        // openFromMainMenu returns the started activity paired with the fragment shown after
        // picking the menu item.
        openFromMainMenu<FavouriteFragment>(R.string.favourites).let { activity = it.first; fragment = it.second }
        // runBlocking makes every insert finish before the wait starts; the list then reaches the
        // adapter asynchronously from the database.
        runBlocking { favourites.forEach { fragment.viewModel.repository.insertFavourite(it) } }
        // With no favourites this check holds as soon as the adapter's list is empty.
        waitFor { shown().size == favourites.size }
        // A late re-emission of the state would replace the list after a test has selected rows.
        // Waiting until the state object stays the same keeps the selections on the rows the view
        // model counts.
        settle { fragment.viewModel.favouritesState.value }
    }

    /**
     * Binds shown as the failure text, so a timeout reports the names listed at that moment.
     */
    private fun waitFor(check: () -> Boolean) = waitFor(::shown, check)

    /**
     * Lists only the names, in adapter order, which is the order the screen shows.
     */
    private fun shown() = fragment.favouriteAdapter!!.currentList.map { (it as FavouriteData).name }
    private fun view(id: Int) = fragment.requireView().findViewById<View>(id)!!
    /**
     * row lays out the RecyclerView first, so the view holder at position i exists before it is
     * tapped.
     */
    private fun row(i: Int) = (view(R.id.recycler) as RecyclerView).row(i)
    /**
     * Reads the rows through the repository's search with an empty query, taking the flow's
     * current emission with first().
     */
    private fun stored() = runBlocking { fragment.viewModel.repository.searchFavourites("").first() }
    /**
     * Returns one of BottomSheetBehavior's state constants, such as STATE_HIDDEN or
     * STATE_EXPANDED.
     */
    private fun sheetState() = fragment.selectedBottomSheet.state
    /** Opens the sheet's menu (an androidx PopupMenu in a popup window) and picks item. */
    private fun menu(item: Int) {
        // The menu is shown in a popup window only after the click and an idle, so its ListView is
        // looked up afterwards.
        view(R.id.menuButton).performClick()
        ShadowLooper.idleMainLooper()
        val list = firstOf(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, ListView::class.java)!!
        // Finds the row whose MenuItem has the wanted id; first throws if none matches, so a
        // missing item fails the test here.
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == item }, 0)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theListShowsImportantFirstThenNewestAndTheSearchNarrowsIt() {
        open(FavouriteData("old", "https://a.example/", false, 1), FavouriteData("new", "https://b.example/", false, 3),
            FavouriteData("starred", "https://c.example/", true, 2))
        // "starred" has created 2 but comes before "new" (3) and "old" (1) because its boolean
        // flag is true. The rows without the flag follow, newest created first.
        assertEquals(listOf("starred", "new", "old"), shown())
        assertFalse(view(R.id.emptyText).isVisible)
        // "ne" is a substring of "new" only, so the list narrows to that one row.
        fragment.requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView)!!.setQuery("ne", false)
        waitFor { shown() == listOf("new") }
        // "zzz" matches nothing, so the empty text becomes visible.
        fragment.requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView)!!.setQuery("zzz", false)
        waitFor { shown().isEmpty() }
        assertTrue(view(R.id.emptyText).isVisible)
    }

    @Test
    fun theAddButtonsDialogStoresANewFavouriteAndEmptyFieldsStoreNothing() {
        open()
        assertTrue(view(R.id.emptyText).isVisible)
        // An empty name, an empty URL, then both filled. Every save dismisses the dialog, but only
        // the third round stores a row.
        for ((name, url) in listOf("" to "https://x.example/", "Radio" to "", "Radio" to "https://radio.example/")) {
            view(R.id.fab).performClick()
            ShadowLooper.idleMainLooper()
            // The dialog fragment is found by the tag it is shown under in the parent fragment
            // manager.
            val dialog = fragment.parentFragmentManager.findFragmentByTag("DialogFrag") as EditFavouriteDialog
            dialog.binding.nameInput.setText(name)
            dialog.binding.urlInput.setText(url)
            dialog.binding.saveButton.performClick()
            ShadowLooper.idleMainLooper()
            assertFalse(dialog.isAdded)
        }
        waitFor { shown() == listOf("Radio") }
        assertEquals("https://radio.example/", stored().single().url)
    }

    @Test
    fun theEditDialogOfTheOneSelectedRenamesItAndChangesItsUrlButNotWithAnEmptyName() {
        open(FavouriteData("a", "https://a.example/", false, 1), FavouriteData("b", "https://b.example/", false, 2))
        // Rows are newest first, so row 1 is "a" (created 1) and row 0 is "b".
        row(1).performLongClick()
        ShadowLooper.idleMainLooper()
        for (name in listOf("", "renamed")) {
            view(R.id.optionsButton).performClick()
            ShadowLooper.idleMainLooper()
            val dialog = fragment.parentFragmentManager.findFragmentByTag("DialogFrag") as EditFavouriteDialog
            // In the second round the dialog still opens with "a", which shows that the empty-name
            // save in the first round renamed nothing.
            assertEquals("a", dialog.binding.nameInput.text.toString())
            dialog.binding.nameInput.setText(name)
            dialog.binding.urlInput.setText("https://z.example/")
            dialog.binding.saveButton.performClick()
            ShadowLooper.idleMainLooper()
        }
        waitFor { shown().contains("renamed") }
        assertEquals(listOf("b" to "https://b.example/", "renamed" to "https://z.example/"), stored().map { it.name to it.url })
        // A save that renames the row ends the selection, so the count is zero and the sheet is
        // hidden.
        assertEquals(0, fragment.viewModel.selectedCount)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState())
    }

    @Test
    fun theCheckBoxDeletesTheFavouriteAndTheSnackbarsUndoPutsItBack() {
        open(FavouriteData("old", "https://a.example/", false, 1), FavouriteData("new", "https://b.example/", false, 2))
        // Row 1 is "old". Its checkbox deletes it at once, with no confirmation dialog.
        row(1).findViewById<View>(R.id.checkBox)!!.performClick()
        waitFor { shown() == listOf("new") }
        assertEquals(listOf("new"), stored().map { it.name })
        // The snackbar's action view appears asynchronously, so it has to be waited for before it
        // can be clicked.
        waitFor { activity.findViewById<View>(R.id.snackbar_action) != null }
        activity.findViewById<View>(R.id.snackbar_action)!!.performClick()
        waitFor { shown() == listOf("new", "old") }
        // Undo stores the row again with its original URL and created value, not with a new time.
        assertEquals(Triple("old", "https://a.example/", 1L), stored().last().let { Triple(it.name, it.url, it.created) })
    }

    @Test
    fun aLongPressSelectsAndDeleteAsksThenRemovesTheSelectedAndTheSnackbarsUndoPutsThemBack() {
        open(FavouriteData("a", "https://a.example/", false, 1), FavouriteData("b", "https://b.example/", false, 2),
            FavouriteData("c", "https://c.example/", false, 3))
        // Row 0 is "c" (created 3). The long press starts selecting, and the tap on row 2 ("a")
        // then adds to the selection instead of opening the favourite.
        row(0).performLongClick()
        row(2).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState())
        assertEquals(2, fragment.viewModel.selectedCount)
        menu(R.id.action_delete)
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        // Cancelling the confirmation dialog leaves all three rows stored.
        ask.findViewById<View>(R.id.deleteCancel)!!.performClick()
        assertEquals(3, stored().size)
        menu(R.id.action_delete)
        (ShadowAlertDialog.getLatestAlertDialog()).findViewById<View>(R.id.deleteConfirm)!!.performClick()
        // "c" and "a" were selected, so only "b" remains.
        waitFor { shown() == listOf("b") }
        assertEquals(listOf("b"), stored().map { it.name })
        waitFor { activity.findViewById<View>(R.id.snackbar_action) != null }
        activity.findViewById<View>(R.id.snackbar_action)!!.performClick()
        // After undo, both rows return in created order, c, b, a.
        waitFor { shown() == listOf("c", "b", "a") }
    }

    @Test
    fun shareSendsTheSelectedUrlsAndTheStoreLinkThenClearsTheSelection() {
        open(FavouriteData("a", "https://a.example/", false, 1), FavouriteData("b", "https://b.example/", false, 2))
        // Row 0 is "b" and row 1 is "a". The shared text puts each URL in that order with a blank
        // line between them, then three more empty lines before the store link.
        row(0).performLongClick()
        row(1).performClick()
        menu(R.id.action_share)
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("https://b.example/\n\nhttps://a.example/\n\n\n\n" + activity.getString(R.string.store_link),
            sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(0, fragment.viewModel.selectedCount)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState())
    }

    @Test
    fun theSelectionCountDecidesTheSheetTheButtonsAndWhatATapDoes() {
        open(FavouriteData("a", "https://a.example/", false, 1), FavouriteData("b", "https://b.example/", false, 2))
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState())
        // With one row selected, the edit options button shows and the add button hides.
        row(0).performLongClick()
        ShadowLooper.idleMainLooper()
        assertTrue(view(R.id.optionsButton).isVisible)
        assertFalse(view(R.id.fab).isVisible)
        row(1).performClick()
        ShadowLooper.idleMainLooper()
        // Editing applies to a single row, so the options button hides once two rows are selected.
        assertFalse(view(R.id.optionsButton).isVisible)
        // Both rows are selected here; the long press and the tap toggle them off, leaving none
        // selected. The screen then returns to its normal state, which includes adapter mode 0.
        row(0).performLongClick()
        row(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, fragment.viewModel.selectedCount)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState())
        assertTrue(view(R.id.fab).isVisible)
        assertEquals(0, fragment.favouriteAdapter!!.mode)
    }

    @Test
    fun aRecreatedViewHandlesTheSelectionEvents() {
        open(FavouriteData("a", "https://a.example/", false, 1))
        // Detaching and attaching with commitNow destroys and recreates the fragment's view while
        // the fragment and its view model live on.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        settle { fragment.viewModel.favouritesState.value }
        row(0).performLongClick()
        ShadowLooper.idleMainLooper()
        // The add button hides only if the new view's observers receive the selection event.
        assertFalse(view(R.id.fab).isVisible)
    }

    @Test
    fun backClearsTheSelectionFirst() {
        open(FavouriteData("a", "https://a.example/", false, 1))
        row(0).performLongClick()
        ShadowLooper.idleMainLooper()
        // Back goes through the activity's dispatcher. The fragment stays resumed, showing that
        // back cleared the selection instead of leaving the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState())
        assertFalse(fragment.viewModel.favouritesState.value!!.any { it.isSelected })
        assertTrue(fragment.isResumed)
    }

    @Test
    fun tappingAFavouriteOpensItInTheBrowser() {
        open(FavouriteData("a", "https://a.example/", false, 1))
        // With nothing selected, a tap opens WebViewActivity with the favourite's URL as the
        // intent data.
        row(0).performClick()
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("https://a.example/", opened.dataString)
    }
}
