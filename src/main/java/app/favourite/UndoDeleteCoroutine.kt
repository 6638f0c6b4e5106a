/*
 * Undo step for a deletion that writes the task back through the favourites repository. Only
 * FavouriteData tasks are re-inserted; any other Task type is ignored.
 */
package app.favourite

import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel
import kotlinx.coroutines.CoroutineScope

class UndoDeleteCoroutine(
    private val task: Task,
    private val viewModel: FavoriteViewModel
) : suspend (CoroutineScope) -> Unit {
    /** Run as a coroutine (launched from Java): the same as invoke(). */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        (task as? FavouriteData)?.let { viewModel.repository.insertFavourite(it) }
    }
}
