/*
 * Wraps two database writes as a Callable, selected by variant: deleting favourite rows by url
 * through the favourite DAO's shared delete statement, or inserting one history entry through the
 * history DAO's insert adapter. Each write runs in a transaction that commits only when the
 * statement executes without throwing. The single argument is a url String in the first case and a
 * HistoryData in the second, and call() casts it to match.
 */
package playback.data.dao;

import com.prilanix.playback.data.databse.TaskDatabase_Impl;
import com.prilanix.playback.data.databse.databasemodel.HistoryData;

import java.io.Serializable;
import java.util.concurrent.Callable;

import persistence.BaseDatabase;
import persistence.SharedStatement;
import kotlin.Unit;
import sqlite.SqlStatement;

public final class DeleteOrInsertHistoryCallable implements Callable<Object> {
    // 0: delete a favourite by url, otherwise: insert a history entry
    public final int variant;
    public final Object owner;
    /**
     * Holds the url String for variant 0 and the HistoryData entity otherwise; call() casts it
     * without checking.
     */
    public final Serializable argument;


    public DeleteOrInsertHistoryCallable(Object owner, Serializable argument, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                FavouriteDaoImpl favouriteDaoImpl = (FavouriteDaoImpl) this.owner;
                SharedStatement statement = favouriteDaoImpl.deleteStatement;
                BaseDatabase database = favouriteDaoImpl.database;
                // Acquired before the transaction opens and released in the outer finally after
                // endTransaction, so the shared statement goes back even when execute throws.
                SqlStatement sqlStatement = statement.acquire();
                String str = (String) this.argument;
                // A null url binds NULL. The shared query is DELETE ... WHERE url = ?, and url =
                // NULL is never true, so nothing is deleted.
                if (str == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(str, 1);
                }
                try {
                    database.beginTransaction();
                    try {
                        sqlStatement.execute();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(sqlStatement);
                }
            default:
                HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) this.owner;
                BaseDatabase historyDatabase = (TaskDatabase_Impl) historyDaoImpl.database;
                // In this branch the transaction opens first, and the adapter's statement is
                // acquired, bound, executed and released inside it. setTransactionSuccessful runs
                // only after a clean release, so a throw at any of those steps leaves the insert
                // uncommitted.
                historyDatabase.beginTransaction();
                try {
                    HistoryInsertAdapter historyInsertAdapter = (HistoryInsertAdapter) historyDaoImpl.historyInsertAdapter;
                    HistoryData entity = (HistoryData) this.argument;
                    SqlStatement acquire = historyInsertAdapter.acquire();
                    try {
                        historyInsertAdapter.bind(acquire, entity);
                        acquire.execute();
                    } finally {
                        historyInsertAdapter.release(acquire);
                    }
                    historyDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    historyDatabase.endTransaction();
                }
        }
    }
}
