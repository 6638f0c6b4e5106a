/*
 * Handles the action button of an undo-delete message on the favourites screen by restoring the
 * deleted task through the screen's view model. The stored event must be a
 * FavoriteEvent.ShowUndoDeleteTaskMessage, or the cast in onClick throws ClassCastException.
 */
package app.favourite;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.prilanix.playback.data.databse.databasemodel.Task;
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel;
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavouriteFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FavouriteActionListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        FavouriteFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FavoriteViewModel.FavoriteEvent event = this.event;
        Intrinsics.checkNotNullParameter(event, "$event");
        // The view model is fetched at click time, not when the listener is built.
        FavoriteViewModel viewModel = fragment.getViewModel();
        Task task = ((FavoriteViewModel.FavoriteEvent.ShowUndoDeleteTaskMessage) event).task;
        Intrinsics.checkNotNullParameter(task, "task");
        // EmptyCoroutineContext adds nothing, so the coroutine runs on viewModelScope's own
        // dispatcher and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UndoDeleteCoroutine(task, viewModel));
    }

    public FavouriteActionListener(FavouriteFragment fragment, FavoriteViewModel.FavoriteEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    public final FavouriteFragment fragment;
    public final FavoriteViewModel.FavoriteEvent event;
}
