/*
 * Adds one FavouriteData record by passing it to the view model's prefsStore.
 */
package app.webview2

import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel

suspend internal fun WebViewViewModel.addFavourite(
    favourite: FavouriteData
) {
    prefsStore.insertFavourite(favourite)
}
