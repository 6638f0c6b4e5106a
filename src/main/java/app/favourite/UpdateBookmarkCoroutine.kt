/*
 * Coroutine body that changes a stored bookmark's title and url through the view model's
 * repository.
 */
package app.favourite

import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel
import kotlinx.coroutines.CoroutineScope

class UpdateBookmarkCoroutine(
    private val viewModel: FavoriteViewModel,
    private val bookmarkId: String,
    private val newTitle: String,
    private val newUrl: String
) : suspend (CoroutineScope) -> Unit {
    /** Run as a coroutine (launched from Java): the same as invoke(). */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The repository takes url, title, id, which is not the constructor's order.
        viewModel.repository.safeUpdateBookmark(newUrl, newTitle, bookmarkId)
    }
}
