package app.favourite

import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel

class UpdateBookmarkCoroutine(
    private val viewModel: FavoriteViewModel,
    private val bookmarkId: String,
    private val newTitle: String,
    private val newUrl: String
) {
    suspend operator fun invoke() {
        // Replaces both title and url of the bookmark with this id together.
        viewModel.repository.update(bookmarkId, newTitle, newUrl)
    }
}
