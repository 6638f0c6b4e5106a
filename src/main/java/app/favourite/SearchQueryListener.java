/*
 * Feeds every change of the favourites search text into the view model's searchQuery and leaves
 * submit to SearchView's default handling.
 */
package app.favourite;

import androidx.appcompat.widget.SearchView;

import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavouriteFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    @Override
    public final boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        this.fragment.getViewModel().searchQuery.setValue(newText);
        // true marks the change as handled by this listener.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // false lets SearchView perform its default action on submit.
        return false;
    }

    public SearchQueryListener(FavouriteFragment fragment) {
        this.fragment = fragment;
    }

    public final FavouriteFragment fragment;
}
