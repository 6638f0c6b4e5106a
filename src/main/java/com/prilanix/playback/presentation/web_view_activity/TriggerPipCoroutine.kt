/*
 * Sends a message event carrying the text_invalid_permission_pip string, which collectEvent shows
 * as a short snackbar.
 */
package com.prilanix.playback.presentation.web_view_activity

import com.prilanix.playback.R
import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel.UiEvent

private suspend fun WebViewViewModel.triggerPIPModeInActivity() {
    channel.send(UiEvent.ShowInvalidInputMessage(application.getString(R.string.text_invalid_permission_pip)))
}
