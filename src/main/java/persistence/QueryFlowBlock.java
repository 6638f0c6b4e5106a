package persistence;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The body of Room's query flow (androidx.room.CoroutinesRoom.createFlow): runs the callable
 * once at the start and again each time one of the tables changes.
 */
public final class QueryFlowBlock<R> {
    public final Flow<R> flow;

    public QueryFlowBlock(RoomDatabase database, String[] tableNames, Callable<R> callable, Continuation<?> continuation) {
        this.flow = CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }
}
