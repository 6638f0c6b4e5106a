package K5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The minified kotlinx.coroutines.Dispatchers: a = Default, b = IO. */
public final class P_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private P_2() {
    }
}
