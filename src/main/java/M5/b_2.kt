package M5

import kotlinx.coroutines.channels.Channel

/** The minified kotlinx.coroutines.channels.BufferedChannel the view models hold; hands on to a Channel. */
class b_2<E>(channel: Channel<E>) : Channel<E> by channel
