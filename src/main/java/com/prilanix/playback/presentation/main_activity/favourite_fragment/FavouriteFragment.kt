/*
 * Shows the favourites list in a RecyclerView fed by the activity-scoped FavoriteViewModel, with a
 * bottom sheet acting as the toolbar for selected items. Data flows one way: favouritesState goes
 * into the adapter, while adapter callbacks and sheet buttons call into the view model, which
 * answers through its events flow. The fragment collects those events to show undo snackbars, open
 * the web view, share, and expand or hide the sheet. The sheet state and viewModel.selectedCount
 * together describe selection; the up button, the close button and system back all end in one back
 * callback that clears selection before leaving. shareFiles builds the plain-text send intent used
 * for sharing.
 */
package com.prilanix.playback.presentation.main_activity.favourite_fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilanix.playback.R
import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.databinding.FavouriteBinding
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import app.favourite.InjectableFragment
import app.favourite.SearchQueryListener
import app.favourite.SheetStateListener
import app.favourite.FavouriteActionListener
import app.favourite.MenuActionListener
import app.favourite.UndoDeleteCoroutine
import app.dialog.ActionClickListener
import kotlinx.coroutines.launch

class FavouriteFragment : InjectableFragment(R.layout.favourite), FavouriteAdapter.TaskActionListener {

    /**
     * Assigned in onViewCreated before any listener or collector that reads it is registered;
     * reading it earlier throws.
     */
    lateinit var selectedBottomSheet: BottomSheetBehavior<ConstraintLayout>
    /**
     * Scoped to the activity, so this instance and its selectedCount outlive this fragment's view
     * and are used to restore the sheet when the view is rebuilt.
     */
    val viewModel: FavoriteViewModel by activityViewModels()
    /**
     * Stays null when there is no context at view creation, which is why every use goes through a
     * safe call.
     */
    var favouriteAdapter: FavouriteAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = FavouriteBinding.bind(view)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            toggleImportants()
        }

        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))

        // The adapter gets the current selectedCount as its starting mode, so a rebuilt view shows
        // rows in selection mode straight away.
        favouriteAdapter = context?.let {
            FavouriteAdapter(
                this,
                viewModel.selectedCount,
                it
            )
        }

        selectedBottomSheet = BottomSheetBehavior.from(binding.bottomSheet.sheet)
        // Restores the sheet to match the selection, e.g. after rotation with 2 items selected the
        // sheet opens expanded.
        if (viewModel.selectedCount > 0)
            selectedBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        else
            selectedBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN

        binding.bottomSheet.closeButton.setOnClickListener {
            toggleImportants()
        }

        binding.bottomSheet.menuButton.setOnClickListener {
            showMenu(binding.bottomSheet.menuButton, R.menu.bottom_sheet)
        }

        binding.bottomSheet.optionsButton.setOnClickListener {
            favouriteAdapter?.showPopUpWindow(it)
        }

        binding.fab.setOnClickListener(ActionClickListener(1, this))

        binding.recycler.adapter = favouriteAdapter
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        // Tells the RecyclerView that item changes never alter its own size, so it skips a
        // relayout on each update.
        binding.recycler.setHasFixedSize(true)

        //Listeners
        selectedBottomSheet.addBottomSheetCallback(SheetStateListener(this))

        //Observers
        viewModel.favouritesState.observe(viewLifecycleOwner, { tasks ->
            if (tasks!!.isNotEmpty()) {
                // The empty-state text is shown only for an empty list; the non-null assertion
                // above throws if the state ever emits null.
                binding.emptyText.isGone = true
            } else {
                binding.emptyText.isVisible = true
            }
            favouriteAdapter?.submitList(tasks)
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected whenever the fragment is at least CREATED, so they are also
            // handled while it is stopped; the collector ends with this view and its binding.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.events.collect {
                    when (it) {
                        is FavoriteViewModel.FavoriteEvent.ShowUndoDeleteTaskMessage -> {
                            Snackbar.make(
                                binding.root,
                                getString(R.string.task_deleted),
                                Snackbar.LENGTH_LONG
                            )
                                .setAction(
                                    getString(R.string.undo),
                                    FavouriteActionListener(this@FavouriteFragment, it)
                                )
                                .show()
                        }
                        is FavoriteViewModel.FavoriteEvent.ShowUndoDeleteTasksMessage -> {
                            // Each deleted task is restored in its own coroutine in
                            // viewModelScope, so the restores keep running even if this view is
                            // gone.
                            Snackbar.make(binding.root, getString(R.string.task_deleted), Snackbar.LENGTH_LONG)
                                .setAction(getString(R.string.undo)) { _ ->
                                    it.tasks.forEach { task -> viewModel.viewModelScope.launch(block = UndoDeleteCoroutine(task, viewModel)) }
                                }
                                .show()
                        }
                        // Dismiss and Idle sync the same controls: options only for exactly one
                        // selected item, fab only when none is selected; with 3 selected both are
                        // hidden. Dismiss then expands the sheet.
                        FavoriteViewModel.FavoriteEvent.Dismiss -> {
                            favouriteAdapter?.let { adapter ->
                                val selectedCount = viewModel.selectedCount
                                binding.bottomSheet.optionsButton.isVisible = selectedCount == 1
                                binding.fab.isVisible = selectedCount == 0
                                adapter.mode = selectedCount
                            }
                            selectedBottomSheet.state=BottomSheetBehavior.STATE_EXPANDED
                        }
                        is FavoriteViewModel.FavoriteEvent.Idle -> {
                            favouriteAdapter?.let { adapter ->
                                val selectedCount = viewModel.selectedCount
                                binding.bottomSheet.optionsButton.isVisible = selectedCount == 1
                                binding.fab.isVisible = selectedCount == 0
                                adapter.mode = selectedCount
                            }
                            // Idle hides the sheet after syncing the controls.
                            selectedBottomSheet.state=BottomSheetBehavior.STATE_HIDDEN
                        }
                        is FavoriteViewModel.FavoriteEvent.NavigateToWebView -> {
                            val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
                                // The task's url becomes the intent's data Uri, which
                                // WebViewActivity receives.
                                data = Uri.parse(it.task.url)
                            }
                            startActivity(intent)
                        }
                        is FavoriteViewModel.FavoriteEvent.ShareSelectedFiles -> {
                            // Sharing ends selection mode: hide the sheet, share, clear the
                            // selection, then resubmit and force a full rebind so every row
                            // redraws its unchecked state, which resubmitting an unchanged list
                            // alone may not do.
                            selectedBottomSheet.state=BottomSheetBehavior.STATE_HIDDEN
                            context?.let { ctx -> shareFiles(ctx, it.files) }
                            viewModel.clearSelection()
                            favouriteAdapter?.submitList(viewModel.favouritesState.value)
                            favouriteAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner, so it is removed when the view is destroyed. The first back
        // press with the sheet expanded only clears the selection.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (selectedBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                        selectedBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                        viewModel.clearSelection()
                        favouriteAdapter?.submitList(viewModel.favouritesState.value)
                        favouriteAdapter?.notifyDataSetChanged()
                    } else {
                        // Disabling first keeps the re-dispatched back press from reaching this
                        // callback again and looping; the activity's own handling then runs.
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }

    /**
     * The toolbar's up button and the selection sheet's close button act as back: while the sheet
     * is open the selection is cleared, otherwise the screen is left.
     */
    private fun toggleImportants() {
        // Routed through the dispatcher so the callback registered in onViewCreated decides
        // between clearing the selection and leaving.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** Pops up the menu menuRes over anchor: share or delete (after asking) the selected favourites. */
    private fun showMenu(anchor: View, menuRes: Int) {
        val popup = PopupMenu(requireContext(), anchor)
        popup.menuInflater.inflate(menuRes, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Shares the urls of rows marked selected in the current state; a null state
                // yields an empty list.
                R.id.action_share -> viewModel.shareSelectedItem(ArrayList(
                    viewModel.favouritesState.value.orEmpty().filter { it.isSelected }.map { it.url }))
                R.id.action_delete -> MenuActionListener(0, this).onClick(anchor)
            }
            // Returning true marks every menu click as handled.
            true
        }
        popup.show()
    }

    override fun onTaskChecked(task: Task) {
        viewModel.onTaskCheckedChanged(task)
        // Checking a task also hides the selection sheet.
        selectedBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onTaskClicked(task: Task) {
        viewModel.onTaskSelected(task)
    }

    override fun onTaskSelected(task: Task, isSelected: Boolean) {
        // The adapter's isSelected flag is passed on as the task's new important state.
        viewModel.onTaskImportantChanged(task, isSelected)

    }
}

/** Shares files as text with the store link; a failure to start the share shows a toast. */
fun shareFiles(ctx: Context, files: List<String>) {
    try {
        val text =
            files.fold("") { acc, s -> "$acc$s" + "\n\n" }.plus("\n\n" + ctx.getString(R.string.store_link))
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // Throws if no app can handle ACTION_SEND; the catch turns any exception into a toast.
        ctx.startActivity(shareIntent)
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(ctx, ctx.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
    }
}
