/*
 * Runs one of two unrelated jobs as a Callable, picked by variant: rewriting favourite rows
 * through the favourite DAO's shared update statement inside a transaction, or asking a
 * measurement store for data matching three keys. The same three string fields feed either job, so
 * what they mean depends on variant. For variant 0 they are bound in order to placeholders 1, 2
 * and 3. FavouriteDaoImpl.updateBookmark builds the variant 0 form and hands it to
 * RoomCoroutines.execute.
 */
package playback.data.dao;

import java.util.concurrent.Callable;

import measurement.MeasurementManager;
import measurement.MeasurementService;
import measurement.MeasurementStore;
import persistence.BaseDatabase;
import persistence.SharedStatement;
import kotlin.Unit;
import sqlite.SqlStatement;

public final class BookmarkUpdateCallable implements Callable<Object> {
    // 0: update a favourite's name and url, otherwise: measurement store query
    public final int variant;
    /**
     * A FavouriteDaoImpl for variant 0 and a MeasurementService otherwise; call() casts it without
     * checking, so a mismatched pair throws ClassCastException.
     */
    public final Object owner;
    public final String first;
    public final String second;

    public final String third;


    public BookmarkUpdateCallable(Object owner, String first, String second, String third, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                FavouriteDaoImpl favouriteDaoImpl = (FavouriteDaoImpl) this.owner;
                SharedStatement statement = favouriteDaoImpl.updateStatement;
                BaseDatabase database = favouriteDaoImpl.database;
                // The statement is acquired before the transaction starts. The outer finally hands
                // it back only after endTransaction has run, whether execute succeeded or threw.
                SqlStatement sqlStatement = statement.acquire();
                String str = this.first;
                if (str == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(str, 1);
                }
                String str2 = this.second;
                if (str2 == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(str2, 2);
                }
                String str3 = this.third;
                // third fills the WHERE url = ? placeholder of the shared statement. Binding NULL
                // there makes the comparison never true, so no row changes.
                if (str3 == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(str3, 3);
                }
                try {
                    // setTransactionSuccessful is reached only if execute returns normally. On an
                    // exception it is skipped, and endTransaction then closes the transaction
                    // without committing.
                    database.beginTransaction();
                    try {
                        sqlStatement.execute();
                        database.setTransactionSuccessful();
                        // Returns Unit so Kotlin callers see a call with no result value.
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(sqlStatement);
                }
            default:
                MeasurementService measurementService = (MeasurementService) this.owner;
                // The store field is read only after prepare(), and it is passed through
                // checkInitialized before queryByKeys uses it.
                measurementService.manager.prepare();
                MeasurementStore store = measurementService.manager.store;
                MeasurementManager.checkInitialized(store);
                return store.queryByKeys(this.first, this.second, this.third);
        }
    }
}
