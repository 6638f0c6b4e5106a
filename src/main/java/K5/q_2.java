package K5;

/**
 * The shape of kotlinx.coroutines.CompletedExceptionally (internal to kotlinx.coroutines, so out of
 * reach of the project's Kotlin): a state that completed with the exception a.
 */
public class q_2 {
    public final Throwable a;

    public q_2(Throwable a) {
        this.a = a;
    }
}
