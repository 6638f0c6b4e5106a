package N5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * The minified kotlinx.coroutines.flow catch flow (upstream.catch(action)): the upstream's values,
 * and on an upstream failure the action, run with the downstream collector and the failure.
 */
class m_2<T>(upstream: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit) : Flow<T> by upstream.catch(action)
