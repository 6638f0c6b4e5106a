/*
 * Shows the browsing history in a list built on FavouriteAdapter, with a search query kept in
 * HistoryViewModel, and lets the user select rows to share or delete from a bottom sheet.
 * onViewCreated sets up the toolbar, menu, search, list, sheet and back handling. The historyState
 * LiveData fills the list. A UiEvent flow from the view model opens pages, shows undo messages,
 * shares files and opens or closes the sheet. viewModel.selectedCount holds the number of selected
 * rows: onTaskSelected recomputes it from the rows' isSelected flags, and the adapter's mode
 * mirrors it. Writes and events run in viewModelScope, so they finish even if the view goes away.
 */
package com.prilanix.playback.presentation.main_activity.history_fragment

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.favourite.OptionClickListener
import app.ui.history.ActionClickListener
import app.ui.history.HistoryBaseFragment
import app.ui.history.HistoryClickListener
import app.ui.history.HistoryMenuProvider
import app.ui.history.InsertHistoriesContinuation
import app.ui.history.SearchQueryListener
import app.ui.history.TaskClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.prilanix.playback.R
import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.databinding.HistoryBinding
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavouriteAdapter
import com.prilanix.playback.presentation.main_activity.favourite_fragment.shareFiles
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel.UiEvent
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity
import kotlinx.coroutines.launch

/**
 * The visited pages, newest first, with a search, a selection sheet (share or delete the selected)
 * and a menu item that clears the history after asking.
 */
class HistoryFragment : HistoryBaseFragment(R.layout.history), FavouriteAdapter.TaskActionListener {

    /**
     * Scoped to the fragment, so searchQuery and selectedCount outlive a rotation; the checks in
     * onViewCreated rely on that to restore the search and the sheet.
     */
    val viewModel: HistoryViewModel by viewModels()
    /**
     * Assigned in onViewCreated before any listener or event that reads it can fire.
     */
    lateinit var selectedBottomSheet: BottomSheetBehavior<ConstraintLayout>
    /**
     * Replaced with a new adapter each time the view is created.
     */
    var historyAdapter: FavouriteAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = HistoryBinding.bind(view)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(OptionClickListener(1, this))
        // Tied to the view lifecycle at RESUMED, so the menu items appear only while the screen is
        // resumed and are removed with the view.
        requireActivity().addMenuProvider(HistoryMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        // No search runs before the first query, so the screen starts with the empty one (all pages).
        if (viewModel.searchQuery.value == null) viewModel.searchQuery.value = ""

        // The adapter starts from the current selectedCount, so rows selected before a rotation
        // still show as selected.
        historyAdapter = FavouriteAdapter(this, viewModel.selectedCount, requireContext())
        binding.recycler.adapter = historyAdapter
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())

        selectedBottomSheet = BottomSheetBehavior.from(binding.bottomSheet)
        // Restores the sheet after recreation: selectedCount 2 opens it expanded, 0 keeps it
        // hidden.
        selectedBottomSheet.state =
            if (viewModel.selectedCount > 0) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
        selectedBottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the sheet by dragging, by the close button or by Back all go through this
                // call, the same one onTaskSelected makes when nothing is left selected.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) viewModel.onStateHidden()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        binding.closeButton.setOnClickListener { selectedBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN }
        binding.shareButton.setOnClickListener(HistoryClickListener(0, this))
        // Deletes the selected pages; the message's undo puts them back.
        binding.deleteButton.setOnClickListener {
            // Collects the selected rows before the coroutine starts; the same list feeds the undo
            // message. A null state gives an empty list.
            val selected = ArrayList(viewModel.historyState.value.orEmpty().filter { it.isSelected })
            viewModel.viewModelScope.launch {
                viewModel.taskRepository.deleteHistories(selected)
                viewModel.onStateHidden()
                // Sent only after the delete and onStateHidden, so the message's undo gets exactly
                // the rows that were removed.
                viewModel.events.send(UiEvent.ShowUndoDeleteTasksMessage(selected))
            }
        }

        // Bound to the view lifecycle; the empty text shows whenever the submitted list has no
        // rows.
        viewModel.historyState.observe(viewLifecycleOwner) { history ->
            binding.emptyText.isVisible = history.isEmpty()
            historyAdapter?.submitList(history)
        }

        lifecycleScope.launch {
            // Restarts collection each time the fragment reaches CREATED and cancels it when the
            // fragment drops below that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is UiEvent.NavigateToWebView -> startActivity(
                            Intent(requireContext(), WebViewActivity::class.java).setData(Uri.parse(event.task.url))
                        )
                        is UiEvent.ShowUndoDeleteTaskMessage ->
                            Snackbar.make(binding.root, getString(R.string.task_deleted), Snackbar.LENGTH_LONG)
                                .setAction(getString(R.string.undo), TaskClickListener(this@HistoryFragment, event))
                                .show()
                        is UiEvent.ShowUndoDeleteTasksMessage ->
                            Snackbar.make(binding.root, getString(R.string.task_deleted), Snackbar.LENGTH_LONG)
                                .setAction(getString(R.string.undo)) { viewModel.viewModelScope.launch { InsertHistoriesContinuation(viewModel, event.list)() } }
                                .show()
                        is UiEvent.ShareSelectedFiles -> context?.let { shareFiles(it, event.list) }
                        UiEvent.ItemLongClickEvent -> {
                            // The adapter's mode takes the count of selected rows; 0 means no
                            // selection mode (see ClearSelectionEvent).
                            historyAdapter?.mode = viewModel.selectedCount
                            selectedBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        UiEvent.ClearSelectionEvent -> {
                            historyAdapter?.mode = 0
                            selectedBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                            // The selection flags changed without a new list being submitted, so
                            // every row is redrawn.
                            historyAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        // Registered with the view's lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back closes the selection sheet first; otherwise it leaves the screen.
                if (selectedBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                    selectedBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                } else {
                    // Disables itself before re-dispatching so the next handler takes this Back
                    // press; while enabled, onBackPressed would call this callback again.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    /** Asks title / message; the button runs action and closes the dialog, cancel only closes it. */
    fun showConfirmDialog(title: Int, message: Int, button: Int, action: Function0<*>) {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.show()
        // getButton returns the button only once the dialog is shown. Setting the listener here
        // replaces the builder's default, which would close the dialog without running action.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ActionClickListener(action, dialog))
    }

    /** A tap with nothing selected opens the page. */
    override fun onTaskClicked(task: Task) {
        viewModel.viewModelScope.launch { viewModel.taskSelected(task) }
    }

    /** A long press, or a tap while some are selected: the sheet is open while any is selected. */
    override fun onTaskSelected(task: Task, isSelected: Boolean) {
        task.isSelected = isSelected
        // Recounted from the whole list rather than adjusted by one. For example, three rows with
        // two flagged give 2; a null state gives 0.
        viewModel.selectedCount = viewModel.historyState.value?.count { it.isSelected } ?: 0
        if (viewModel.selectedCount > 0) {
            viewModel.viewModelScope.launch { viewModel.itemLongClick() }
        } else {
            viewModel.onStateHidden()
        }
    }

    /** The row's check box: the entry is written back, with the undo message. */
    override fun onTaskChecked(task: Task) {
        viewModel.viewModelScope.launch { viewModel.taskCheckedChanged(task) }
    }
}
