/*
 * Asks the activity for the notification permission by sending the shared
 * PostNotificationPermission event. collectEvent answers that event by calling
 * requestNotificationPermission.
 */
package com.prilanix.playback.presentation.web_view_activity

import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel.UiEvent

private suspend fun WebViewViewModel.startService() {
    channel.send(UiEvent.PostNotificationPermission.instance)
}

/** The coroutine handleMusicPlayback launches while music plays: runs startService. */
class StartServiceCoroutine(
    private val viewModel: WebViewViewModel,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.startService()
}
