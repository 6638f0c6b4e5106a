/*
 * Marks the start of a page load in the view model. It stores the URL as currentUrl, sets loading
 * to true and emits OnUrlUpdated, so collectEvent refreshes the URL bar and the back and forward
 * items.
 */
package com.prilanix.playback.presentation.web_view_activity

import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel.UiEvent

private suspend fun WebViewViewModel.onPageStarted(url: String) {
    currentUrl = url
    loading.value = true
    // send suspends while the channel cannot yet accept the event.
    channel.send(UiEvent.OnUrlUpdated(url))
}

/** The coroutine WebViewHandler launches when a page starts: runs onPageStarted. */
class PageStartedCoroutine(
    private val viewModel: WebViewViewModel,
    private val url: String,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.onPageStarted(url)
}
