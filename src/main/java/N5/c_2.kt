package N5

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The minified kotlinx.coroutines.flow.ChannelAsFlow (receiveAsFlow): each element goes to one collector. */
class c_2<T>(channel: ReceiveChannel<T>) : Flow<T> by channel.receiveAsFlow()
