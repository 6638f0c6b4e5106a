/*
 * Callable with two jobs selected by variant. Variant 0 runs a history RoomQuery against the
 * history DAO's database and maps each row to HistoryData. Any other value asks a
 * MeasurementService's store for data keyed by an app string. owner and argument change type with
 * variant, and finalize recycles the query only for variant 0.
 */
package playback.data.dao;

import android.database.Cursor;

import com.prilanix.playback.data.databse.TaskDatabase_Impl;
import com.prilanix.playback.data.databse.databasemodel.HistoryData;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import dbutil.CursorColumns;
import measurement.MeasurementManager;
import measurement.MeasurementService;
import measurement.MeasurementStore;
import persistence.RoomQuery;

public final class HistoryLoadCallable implements Callable<Object> {
    // 0: history query, otherwise: measurement store query
    public final int variant;
    public final Object owner;
    public final Object argument;

    /**
     * Callers must pair variant with matching types: 0 needs a HistoryDaoImpl and a RoomQuery,
     * anything else a MeasurementService and a String. call() and finalize cast without checks.
     */
    public HistoryLoadCallable(Object owner, int variant, Object argument) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 0:
                ((RoomQuery) this.argument).recycle();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) this.owner;
                // database is cast to TaskDatabase_Impl before querying, so a HistoryDaoImpl
                // backed by another database type fails here with ClassCastException.
                Cursor cursor = ((TaskDatabase_Impl) historyDaoImpl.database).query((RoomQuery) this.argument, null);
                try {
                    int nameIndex = CursorColumns.getIndexOrThrow(cursor, "name");
                    int urlIndex = CursorColumns.getIndexOrThrow(cursor, "url");
                    int importantIndex = CursorColumns.getIndexOrThrow(cursor, "important");
                    int createdIndex = CursorColumns.getIndexOrThrow(cursor, "created");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // important is read as true when nonzero, matching how the adapters store
                        // it as 1 or 0. A NULL name or url stays null.
                        list.add(new HistoryData(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.getInt(importantIndex) != 0, cursor.getLong(createdIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            default:
                MeasurementManager manager = ((MeasurementService) this.owner).manager;
                // prepare() runs before store is read, the same order BookmarkUpdateCallable uses
                // for its measurement query.
                manager.prepare();
                MeasurementStore store = manager.store;
                MeasurementManager.checkInitialized(store);
                return store.queryByApp((String) this.argument);
        }
    }
}
