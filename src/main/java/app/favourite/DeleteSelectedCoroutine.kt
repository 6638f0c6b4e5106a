package app.favourite

import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteSelectedCoroutine(
    private val viewModel: FavoriteViewModel
) : suspend (CoroutineScope) -> Unit {
    /** Run as a coroutine (launched from Java): the same as invoke(). */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // A null state counts as no selection. Only FavouriteData entries are deleted, and the
        // selection is cleared regardless.
        val selectedItems = viewModel.favouritesState.value?.filter { it.isSelected } ?: emptyList()
        viewModel.repository.insertFavourites(ArrayList(selectedItems.filterIsInstance<FavouriteData>()))
        viewModel.clearSelection()
    }
}
