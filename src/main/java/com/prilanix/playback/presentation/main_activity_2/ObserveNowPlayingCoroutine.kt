/*
 * Every three seconds, reads the shared web view's URL and title on the main dispatcher, loads a
 * bitmap for that URL, and sends all three in an UpdateNowPlaying event through the view model's
 * event channel. The loop runs until its job stops.
 */
package com.prilanix.playback.presentation.main_activity_2

import com.prilanix.playback.presentation.main_activity_2.MainViewModel2.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.notification.BitmapLoader
import app.notification.NotificationHelper

class ObserveNowPlayingCoroutine(
    private val viewModel: MainViewModel2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // If the scope has no Job this is null, not false, so the loop keeps going and ends
            // only when delay or send throws on cancellation.
            if (scope.coroutineContext[Job]?.isActive == false) return

            // Switches to Main to read the web view; both values are null when no web view is set.
            val (currentUrl, currentTitle) = withContext(Dispatchers.Main) {
                UrlTitleLoader().load()
            }

            viewModel.eventChannel.send(
                Event.UpdateNowPlaying(
                    BitmapLoader.loadBitmap(currentUrl),
                    currentUrl,
                    currentTitle
                )
            )

            delay(3000)
        }
    }

    private class UrlTitleLoader {
        fun load(): Pair<String?, String?> {
            return NotificationHelper.webView?.url to NotificationHelper.webView?.title
        }
    }
}
