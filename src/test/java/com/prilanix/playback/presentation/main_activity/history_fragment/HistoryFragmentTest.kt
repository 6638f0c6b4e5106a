/*
 * Tests the history screen under Robolectric as MainActivity2 opens it from its menu, backed by
 * the app's own database. open inserts pages through the view model's task repository, waits until
 * the adapter lists them, then waits for the history state to stop changing. shown reads names
 * from the adapter and stored reads names through the repository, so each test checks both the
 * screen and the database. The tests cover ordering and search, opening a page, selection with
 * sharing and deletion, undo, back handling, the menu's clear-history dialog, and the date
 * picker's input toggle.
 */
package com.prilanix.playback.presentation.main_activity.history_fragment

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.history.HistoryClickListener
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilanix.playback.R
import com.prilanix.playback.presentation.main_activity.openFromMainMenu
import com.prilanix.playback.presentation.main_activity.row
import com.prilanix.playback.presentation.main_activity.settle
import com.prilanix.playback.presentation.main_activity.waitFor
import com.prilanix.playback.data.databse.databasemodel.HistoryData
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

/** The history screen as MainActivity2 opens it from its menu, over the app's own database. */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    /**
     * Set in open, or directly in the date picker test, which needs only the activity.
     */
    private lateinit var activity: MainActivity2
    private lateinit var fragment: HistoryFragment

    /** Opens the screen, stores the pages through the screen's DAO and waits until they show. */
    private fun open(vararg pages: HistoryData) {
        openFromMainMenu<HistoryFragment>(R.string.history).let { activity = it.first; fragment = it.second }
        // runBlocking lets all inserts finish before the wait starts.
        runBlocking { pages.forEach { fragment.viewModel.taskRepository.insertHistory(it) } }
        waitFor { shown().size == pages.size }
        // Waits until the state object stops changing, so a late re-emission cannot replace the
        // rows after a test selects them.
        settle { fragment.viewModel.historyState.value }
    }

    /**
     * Binds shown as the failure text, so a timeout reports the names listed at that moment.
     */
    private fun waitFor(check: () -> Boolean) = waitFor(::shown, check)

    private fun shown() = fragment.historyAdapter!!.currentList.map { (it as HistoryData).name }
    /**
     * Returns only names, read through the repository's search with an empty query.
     */
    private fun stored() = runBlocking { fragment.viewModel.taskRepository.searchHistory("").first() }.map { it.name }
    private fun view(id: Int) = fragment.requireView().findViewById<View>(id)!!
    /**
     * row lays out the RecyclerView first, so the view holder at position i exists before it is
     * tapped.
     */
    private fun row(i: Int) = (view(R.id.recycler) as RecyclerView).row(i)

    @Test
    fun theListShowsThePagesNewestFirstAndTheSearchNarrowsIt() {
        open(HistoryData("first", "https://a.example/", false, 1), HistoryData("third", "https://c.example/", false, 3),
            HistoryData("second", "https://b.example/", false, 2))
        // The pages are inserted as 1, 3, 2 and shown by created value, newest first.
        assertEquals(listOf("third", "second", "first"), shown())
        assertFalse(view(R.id.emptyText).isVisible)
        (view(R.id.searchView) as SearchView).setQuery("ir", false)
        // "ir" is a substring of "third" and "first" but not of "second", and the kept rows stay
        // newest first.
        waitFor { shown() == listOf("third", "first") }
    }

    @Test
    fun tappingAnEntryOpensItInTheBrowser() {
        open(HistoryData("page", "https://a.example/", false, 1))
        // A tap with nothing selected opens WebViewActivity with the page URL as the intent data.
        row(0).performClick()
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("https://a.example/", opened.dataString)
    }

    @Test
    fun aLongPressSelectsAndShareSendsTheSelectedLinesThenClearsTheSelection() {
        open(HistoryData("a", "https://a.example/", false, 1), HistoryData("b", "https://b.example/", false, 2),
            HistoryData("c", "https://c.example/", false, 3))
        // Row 2 is "a" (created 1). The long press starts selecting, and the tap on row 0 ("c")
        // adds to the selection.
        row(2).performLongClick()
        row(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, fragment.selectedBottomSheet.state)
        assertEquals(2, fragment.viewModel.selectedCount)
        view(R.id.shareButton).performClick()
        ShadowLooper.idleMainLooper()
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // "a" was selected first, yet "c" comes first in the shared text, so the lines follow the
        // list order. Each line is "name : url", followed by a blank line, and three more empty
        // lines precede the store link.
        assertEquals("c : https://c.example/\n\na : https://a.example/\n\n\n\n" + activity.getString(R.string.store_link),
            sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(0, fragment.viewModel.selectedCount)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, fragment.selectedBottomSheet.state)
    }

    @Test
    fun theSheetsDeleteRemovesTheSelectedAndTheMessagesUndoPutsThemBack() {
        open(HistoryData("a", "https://a.example/", false, 1), HistoryData("b", "https://b.example/", false, 2),
            HistoryData("c", "https://c.example/", false, 3))
        row(2).performLongClick()
        row(0).performClick()
        // The sheet's delete button removes the selected rows without asking first, unlike the
        // menu's clear history.
        view(R.id.deleteButton).performClick()
        waitFor { shown() == listOf("b") }
        assertEquals(listOf("b"), stored())
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, fragment.selectedBottomSheet.state)
        waitFor { activity.findViewById<View>(R.id.snackbar_action) != null }
        activity.findViewById<View>(R.id.snackbar_action)!!.performClick()
        waitFor { shown() == listOf("c", "b", "a") }
    }

    @Test
    fun deselectingTheLastOrBackClosesTheSheetAndTapsOpenAgain() {
        open(HistoryData("a", "https://a.example/", false, 1), HistoryData("b", "https://b.example/", false, 2))
        row(0).performLongClick()
        // Tapping the only selected row deselects it, which hides the sheet and returns the
        // adapter to mode 0.
        row(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, fragment.selectedBottomSheet.state)
        assertEquals(0, fragment.historyAdapter!!.mode)
        row(1).performLongClick()
        ShadowLooper.idleMainLooper()
        // Back with a row selected only clears the selection; the fragment stays resumed.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, fragment.selectedBottomSheet.state)
        assertTrue(fragment.isResumed)
        assertFalse(fragment.viewModel.historyState.value!!.any { it.isSelected })
    }

    @Test
    fun theCheckBoxDeletesTheEntryAndTheMessagesUndoPutsItBackInItsPlace() {
        open(HistoryData("a", "https://a.example/", false, 1), HistoryData("b", "https://b.example/", false, 2),
            HistoryData("c", "https://c.example/", false, 3))
        // Row 1 is "b". Its checkbox deletes it at once.
        row(1).findViewById<View>(R.id.checkBox)!!.performClick()
        waitFor { shown() == listOf("c", "a") }
        assertEquals(listOf("c", "a"), stored())
        waitFor { activity.findViewById<View>(R.id.snackbar_action) != null }
        activity.findViewById<View>(R.id.snackbar_action)!!.performClick()
        waitFor { shown() == listOf("c", "b", "a") }
        // Undo restores "b" with its original created value of 2, so it sorts back between "c" and
        // "a".
        val back = runBlocking { fragment.viewModel.taskRepository.searchHistory("b").first() }.single()
        assertEquals(Triple("b", "https://b.example/", 2L), Triple(back.name, back.url, back.created))
    }

    @Test
    fun theMenusClearHistoryAsksThenEmptiesTheHistory() {
        open(HistoryData("a", "https://a.example/", false, 1), HistoryData("b", "https://b.example/", false, 2))
        // clickMenuItem returns true only if the activity handled the item, which here opens the
        // confirmation dialog.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.delete_history))
        // The negative button leaves both rows stored.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, stored().size)
        shadowOf(activity).clickMenuItem(R.id.delete_history)
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button dismisses the dialog at once, while the deletion reaches the list
        // afterwards, so the list is waited for.
        assertFalse(ask.isShowing)
        waitFor { shown().isEmpty() }
        assertTrue(stored().isEmpty())
        assertTrue(view(R.id.emptyText).isVisible)
    }

    /** HistoryClickListener's date picker branch: the header toggle switches calendar and text input. */
    @Test
    fun theDatePickersToggleSwitchesBetweenCalendarAndTextInput() {
        // The history screen is opened only to get a running activity that can host the picker.
        activity = openFromMainMenu<Fragment>(R.string.history).first
        val picker = MaterialDatePicker.Builder.datePicker().build()
        picker.show(activity.supportFragmentManager, "date")
        // The idle lets the picker's dialog and views be created before the listener acts on it.
        ShadowLooper.idleMainLooper()
        // The first click switches the picker to text input, and a second click on a new listener
        // switches it back to the calendar.
        HistoryClickListener(2, picker).onClick(null)
        assertEquals(MaterialDatePicker.INPUT_MODE_TEXT, picker.inputMode)
        HistoryClickListener(2, picker).onClick(null)
        assertEquals(MaterialDatePicker.INPUT_MODE_CALENDAR, picker.inputMode)
    }
}
