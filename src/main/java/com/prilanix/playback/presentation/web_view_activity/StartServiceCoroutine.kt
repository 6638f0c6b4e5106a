package com.prilanix.playback.presentation.web_view_activity

import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel.UiEvent

private suspend fun WebViewViewModel.startService() {
    // This only asks the activity to request notification permission.
    channel.send(UiEvent.PostNotificationPermission)
}
