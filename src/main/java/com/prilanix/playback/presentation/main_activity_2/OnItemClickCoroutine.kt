/*
 * Sends a NavigateToBrowser event with the clicked task through the view model's event channel,
 * suspending if the channel cannot take it yet; the passed scope is unused.
 */
package com.prilanix.playback.presentation.main_activity_2

import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.presentation.main_activity_2.MainViewModel2.Event
import kotlinx.coroutines.CoroutineScope

class OnItemClickCoroutine(
    private val viewModel: MainViewModel2,
    private val task: Task
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(Event.NavigateToBrowser(task))
    }
}
