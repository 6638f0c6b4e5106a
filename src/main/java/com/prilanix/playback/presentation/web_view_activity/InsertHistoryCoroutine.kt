/*
 * Records a visited page in history. It publishes the current URL, waits ten seconds, reads the
 * web view's title and URL on the main thread and stores them through historyRepository.
 * InsertHistoryCoroutine wraps this as a suspend lambda.
 */
package com.prilanix.playback.presentation.web_view_activity

import com.prilanix.playback.data.databse.databasemodel.HistoryData
import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.notification.NotificationHelper

private suspend fun WebViewViewModel.insertToHistory() {
    channel.send(UiEvent.OnUrlUpdated(currentUrl))
    // Title and URL are read after this delay, so they describe whatever page is loaded then,
    // which may no longer be currentUrl.
    delay(10_000)
    // The WebView getters are read on the main thread, hence the context switch.
    val (title, url) = withContext(Dispatchers.Main) {
        NotificationHelper.webView?.title to NotificationHelper.webView?.url
    }
    // When the web view or its values are null, both fields are stored as empty strings.
    historyRepository.insertHistory(
        HistoryData(
            title = title ?: "",
            url = url ?: ""
        )
    )
}

/** The coroutine WebViewHandler launches when a page is visited: runs insertToHistory. */
class InsertHistoryCoroutine(
    private val viewModel: WebViewViewModel,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.insertToHistory()
}
