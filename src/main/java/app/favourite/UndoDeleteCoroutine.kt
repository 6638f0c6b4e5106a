package app.favourite

import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel

class UndoDeleteCoroutine(
    private val task: Task,
    private val viewModel: FavoriteViewModel
) {
    /**
     * Only a FavouriteData task is reinserted. Any other Task is ignored without error.
     */
    suspend operator fun invoke() {
        (task as? FavouriteData)?.let { viewModel.repository.insert(it) }
    }
}
