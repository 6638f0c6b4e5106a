package app.favourite

import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel

class DeleteSelectedCoroutine(
    private val viewModel: FavoriteViewModel
) {
    suspend operator fun invoke() {
        // A null state counts as no selection. Only FavouriteData entries are deleted, and the
        // selection is cleared regardless.
        val selectedItems = viewModel.favouritesState.value?.filter { it.isSelected } ?: emptyList()
        viewModel.repository.delete(selectedItems.filterIsInstance<FavouriteData>())
        viewModel.clearSelection()
    }
}
