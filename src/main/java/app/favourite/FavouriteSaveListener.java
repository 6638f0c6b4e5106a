package app.favourite;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.prilanix.playback.data.databse.databasemodel.FavouriteData;
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel;

import databinding.EditFavouriteBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The edit-favourite dialog's save button (kind 0, its only use). With a selected favourite it
 * gives that favourite the typed name and url and clears the selection; without one it stores a
 * new favourite. An empty name or url stores nothing. The dialog closes either way.
 */
public final class FavouriteSaveListener implements View.OnClickListener {
    public final EditFavouriteDialog dialog;
    public final FavouriteData selectedItem;
    public final int kind;

    public FavouriteSaveListener(EditFavouriteDialog dialog, FavouriteData selectedItem, int kind) {
        this.dialog = dialog;
        this.selectedItem = selectedItem;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EditFavouriteBinding binding = dialog.binding;
        String name = text((EditText) binding.nameInput);
        String url = text((EditText) binding.urlInput);
        if (!name.isEmpty() && !url.isEmpty()) {
            FavoriteViewModel viewModel = (FavoriteViewModel) dialog.viewModelDelegate.getValue();
            if (selectedItem == null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertBookmarkCoroutine(viewModel, name, url));
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateBookmarkCoroutine(viewModel, selectedItem.getUrl(), name, url));
                // The edited row comes back from the database unselected: the sheet closes with it.
                viewModel.clearSelection();
            }
        }
        dialog.dismiss();
    }

    private static String text(EditText editText) {
        Editable text = editText.getText();
        return text == null ? "" : text.toString().trim();
    }
}
