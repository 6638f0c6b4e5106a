/*
 * ThumbnailLoader is a suspend function object that FavouriteAdapter launches to fill a row's
 * image with the task's bitmap, then switches the image to center-crop with no start margin.
 */
package com.prilanix.playback.presentation.main_activity.favourite_fragment

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import app.notification.BitmapLoader
import com.prilanix.playback.data.databse.databasemodel.Task
import kotlinx.coroutines.CoroutineScope

class ThumbnailLoader(
    private val holder: FavouriteAdapter.TaskViewHolder,
    private val task: Task
) : suspend (CoroutineScope) -> Unit {
    /** Run as a coroutine (FavouriteAdapter launches it): loads the thumbnail. */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val imageView = holder.imageView
        // A null bitmap from BitmapLoader clears the image; otherwise it is scaled to 256×256
        // without filtering, ignoring aspect ratio.
        val loadImageIntoImageView = BitmapLoader.load(task.url)?.let { bitmap ->
            Bitmap.createScaledBitmap(bitmap, 256, 256, false)
        }
        imageView.setImageBitmap(loadImageIntoImageView)
        holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val layoutParams =
            holder.imageView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.apply {
            marginStart = 0
            height = 0
        }
        // Reassigning layoutParams requests a new layout, so the margin and height changes take
        // effect.
        holder.imageView.layoutParams = layoutParams
    }
}
