/*
 * Reports a PIP mode error by sending the text_invalid_permission_pip string as a message event
 * for collectEvent's snackbar.
 */
package com.prilanix.playback.presentation.web_view_activity

import com.prilanix.playback.R
import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel.UiEvent

private suspend fun WebViewViewModel.triggerPIPModeErrorInActivity() {
    channel.send(UiEvent.ShowInvalidInputMessage(application.getString(R.string.text_invalid_permission_pip)))
}
