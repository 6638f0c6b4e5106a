/*
 * Reads and writes history_table behind the coroutine DAO interface. Each suspend write wraps its
 * work in a callable that RoomCoroutines.execute runs against the database and then completes
 * through the caller's continuation. The list writes run their adapter inside runInTransaction, so
 * a list is written in full or not at all. Reads obtain a RoomQuery and hand it to Room's
 * invalidation tracking: LiveData for getTracker and a flow for searchHistory, so both run again
 * when history_table changes. The adapter and statement fields are dereferenced on every call, so
 * they must be set first.
 */
package playback.data.dao;

import androidx.lifecycle.LiveData;

import com.prilanix.playback.data.databse.databasemodel.HistoryData;

import java.util.ArrayList;
import java.util.List;

import dbcoroutines.RoomCoroutines;
import flow.BlockFlow;
import kotlin.coroutines.Continuation;
import persistence.BaseDatabase;
import persistence.QueryFlowBlock;
import persistence.RoomQuery;
import kotlin.Unit;
import sqlite.SqlStatement;

/**
 * DAO for history_table. TaskDatabase_Impl fills its fields. Every write runs as a callable
 * through RoomCoroutines on the database, and searches return a flow.
 */
public final class HistoryDaoImpl implements HistoryDao {
    // TaskDatabase_Impl builds it with variant 0
    public final int variant;
    public BaseDatabase database;
    public HistoryInsertAdapter historyInsertAdapter;
    public HistoryDeleteAdapter deleteAdapter;
    public HistoryStatement statement;

    public HistoryDaoImpl(int variant) {
        this.variant = variant;
    }

    @Override
    public Object deleteAllHistory(Continuation continuation) {
        return RoomCoroutines.execute(database, () -> {
            // The shared statement is taken outside the transaction and given back in finally, so
            // it is released even if the delete throws.
            SqlStatement sqlStatement = statement.acquire();
            try {
                return database.runInTransaction(() -> {
                    sqlStatement.executeUpdateDelete();
                    return Unit.INSTANCE;
                });
            } finally {
                statement.release(sqlStatement);
            }
        }, continuation);
    }

    @Override
    public Object updateHistory(HistoryData historyData, Continuation continuation) {
        // The check box's delete of one entry: the selection's delete with a list of one.
        return deleteHistories(new ArrayList<>(List.of(historyData)), continuation);
    }

    @Override
    public Object insertHistories(ArrayList arrayList, Continuation continuation) {
        return RoomCoroutines.execute(database, () -> {
            return database.runInTransaction(() -> {
                // insert binds and runs the one prepared statement once per entry, so an empty
                // list inserts nothing and still commits.
                historyInsertAdapter.insert((Iterable<?>) arrayList);
                return Unit.INSTANCE;
            });
        }, continuation);
    }

    @Override
    public Object deleteHistories(ArrayList arrayList, Continuation continuation) {
        return RoomCoroutines.execute(database, () -> {
            return database.runInTransaction(() -> {
                // handleAll adds up the rows each url removed, but this callable returns Unit, so
                // the caller never sees that count.
                deleteAdapter.handleAll((Iterable<?>) arrayList);
                return Unit.INSTANCE;
            });
        }, continuation);
    }

    @Override
    public Object insertHistory(HistoryData historyData, Continuation continuation) {
        DeleteOrInsertHistoryCallable callable = new DeleteOrInsertHistoryCallable(this, historyData, 1);
        return RoomCoroutines.execute(database, callable, continuation);
    }

    /** All of history, newest first, read again whenever history_table changes. */
    @Override
    public LiveData<List<HistoryData>> getTracker() {
        RoomQuery query = RoomQuery.obtain("SELECT * FROM history_table ORDER BY created DESC", 0);
        HistoryLoadCallable callable = new HistoryLoadCallable(this, 0, query);
        // Room runs the callable again when history_table is invalidated while the LiveData has an
        // active observer; the false flag means the query runs outside a transaction.
        return (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"history_table"}, false, callable);
    }

    /** Rows whose name contains s, newest first. A null s binds NULL and matches no row. */
    @Override
    public BlockFlow searchHistory(String s) {
        // The LIKE pattern is joined in SQL around the bound value, so for s = "tube" a row named
        // "MyTube" matches (ASCII case is ignored), and a % or _ typed in s acts as a wildcard.
        RoomQuery query = RoomQuery.obtain("SELECT * FROM history_table WHERE name LIKE '%' || ? || '%' ORDER BY created DESC", 1);
        if (s == null) {
            query.bindNull(1);
        } else {
            query.bindString(s, 1);
        }
        HistoryQueryCallable callable = new HistoryQueryCallable(this, query);
        return new BlockFlow<>(new QueryFlowBlock(database, new String[]{"history_table"}, callable, null));
    }
}
