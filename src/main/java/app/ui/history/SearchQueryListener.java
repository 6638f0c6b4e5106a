/*
 * Sends every change to the search text into the view model's searchQuery value. Submitting is
 * left to the SearchView.
 */
package app.ui.history;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.SearchView;

import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryFragment;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final HistoryFragment fragment;

    public SearchQueryListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        HistoryFragment historyFragment = this.fragment;
        historyFragment.getViewModel().getSearchQuery().setValue(newText);
        // Returning true marks the change as handled.
        return true;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView carry out its default submit action.
        return false;
    }
}
