package playback.data.dao

import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import kotlinx.coroutines.flow.Flow

/**
 * Data access for favourite_table (FavouriteDaoImpl). The suspend methods run their write on
 * Room's executor; searchFavourites is a flow that runs again whenever the table changes.
 */
interface FavouriteDao {
    /** Deletes the row with this favourite's url. */
    suspend fun deleteFavourite(favouriteData: FavouriteData)

    /** Inserts the favourite, replacing a row with the same url. */
    suspend fun insertFavourite(favouriteData: FavouriteData)

    /** Runs the delete adapter over the list (FavouriteListInsertCallable): each url's row goes. */
    suspend fun insertFavourites(arrayList: ArrayList<FavouriteData>)

    /** Sets name and url of the row whose url is oldUrl. */
    suspend fun updateBookmark(url: String, name: String, oldUrl: String)

    /**
     * updateBookmark that cannot collide on the key: a row that already holds the new url is
     * deleted first (unless it is the row being renamed).
     */
    suspend fun safeUpdateBookmark(url: String, name: String, oldUrl: String) {
        if (url != oldUrl) deleteFavourite(FavouriteData(name, url))
        updateBookmark(url, name, oldUrl)
    }

    /** Rows whose name contains s, important first, then newest first. */
    fun searchFavourites(s: String): Flow<List<FavouriteData>>
}
