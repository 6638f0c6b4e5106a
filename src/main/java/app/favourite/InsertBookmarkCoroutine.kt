package app.favourite

import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel

class InsertBookmarkCoroutine(
    private val viewModel: FavoriteViewModel,
    private val title: String,
    private val url: String
) {
    /**
     * Each call builds a new FavouriteData from title and url and inserts it.
     */
    suspend operator fun invoke() {
        viewModel.repository.insert(
            FavouriteData(
                title,
                url
            )
        )
    }
}
