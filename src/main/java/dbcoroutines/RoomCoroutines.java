/*
 * Runs a Room callable as a suspending call through CoroutinesRoom.execute.
 */
package dbcoroutines;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** androidx.room.CoroutinesRoom.execute for the DAO writes, which open their own transaction. */
public final class RoomCoroutines {
    private RoomCoroutines() {
    }

    public static <R> Object execute(RoomDatabase database, Callable<R> callable, Continuation<? super R> continuation) {
        // true makes Room run the callable inside a transaction.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
