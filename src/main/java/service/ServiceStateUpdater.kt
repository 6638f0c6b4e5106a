package service

import com.prilanix.playback.domain.WebService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** One tick of WebService's refresh loop: brings the service's notification in line with its playback state. */
class ServiceStateUpdater(
    private val service: WebService,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.refreshState()
}
