package com.prilanix.playback.presentation.web_view_activity

import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel.UiEvent

private suspend fun WebViewViewModel.onPageStarted(url: String) {
    // insertToHistory later re-sends this stored URL.
    currentUrl = url
    loading.value = true
    channel.send(UiEvent.OnUrlUpdated(url))
}
