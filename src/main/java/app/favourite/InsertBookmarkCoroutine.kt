/*
 * Coroutine body that stores a new favourite built from the given title and url through the view
 * model's repository. It can be launched as a suspend (CoroutineScope) -> Unit or called directly
 * as a suspend function.
 */
package app.favourite

import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel
import kotlinx.coroutines.CoroutineScope

class InsertBookmarkCoroutine(
    private val viewModel: FavoriteViewModel,
    private val title: String,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    /** Run as a coroutine (launched from Java): the same as invoke(). */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.repository.insertFavourite(
            FavouriteData(
                title,
                url
            )
        )
    }
}
