/*
 * A zero-argument action run by the delete confirmation dialog's confirm button. It starts
 * DeleteSelectedCoroutine on the IO dispatcher inside the view model's scope and returns at once.
 */
package app.favourite;

import androidx.lifecycle.ViewModelKt;

import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel;
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavouriteFragment;

import core.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ShowCallbackAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        FavoriteViewModel viewModel = this.fragment.getViewModel();
        // Because the coroutine lives in viewModelScope, it keeps running after the dialog closes
        // and is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteSelectedCoroutine(viewModel));
        return Unit.INSTANCE;
    }

    public ShowCallbackAction(FavouriteFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final FavouriteFragment fragment;
}
