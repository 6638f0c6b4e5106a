/*
 * In a coroutine launched on the given scope, loads the task's image from its url, shrinks it to a
 * 128-pixel square and shows it in the holder's image view, then resets its height and start
 * margin.
 */
package com.prilanix.playback.presentation.main_activity.favourite_fragment

import android.graphics.Bitmap
import android.view.ViewGroup

import com.prilanix.playback.R
import com.prilanix.playback.data.databse.databasemodel.Task
import app.notification.BitmapLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.taskThumbnail(
  vh: FavouriteAdapter.TaskViewHolder,
  task: Task,
  adapter: FavouriteAdapter
) = launch {
  vh.imageView.apply {
    // A null load skips scaling, so setImageBitmap(null) clears the view.
    val scaledBitMap = BitmapLoader.loadBitmap(task.url)?.run {
      Bitmap.createScaledBitmap(this, 128, 128, false)
    }
    setImageBitmap(scaledBitMap)
    // Throws if the parent supplied params without margins.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.apply {
      height = ViewGroup.LayoutParams.WRAP_CONTENT
      marginStart = adapter.context.resources.getDimensionPixelOffset(R.dimen.task_file_item_layout)
    }
    // Reassigning the params makes the view lay out again with them.
    this.layoutParams = layoutParams
  }
}
