package M5

import kotlinx.coroutines.channels.Channel

/** The minified kotlinx.coroutines.channels.ChannelKt: a = Channel$default (capacity, default mask, marker). */
object j_2 {
    @JvmStatic
    fun <E> a(capacity: Int, mask: Int, marker: Any?): b_2<E> =
        b_2(Channel(if (mask and 1 != 0) Channel.RENDEZVOUS else capacity))
}
