package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers under this name: BACKGROUND is Dispatchers.IO. */
public final class CoroutineContexts {
    public static final CoroutineDispatcher BACKGROUND = Dispatchers.getIO();

    private CoroutineContexts() {
    }
}
