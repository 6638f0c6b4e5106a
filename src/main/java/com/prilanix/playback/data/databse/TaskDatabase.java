/*
 * Declares the database type that exposes the favourite and history DAOs. It also holds a creation
 * callback that keeps an application coroutine scope and checks for a database provider, but does
 * nothing when the database is first created.
 */
package com.prilanix.playback.data.databse;

import playback.data.dao.FavouriteDao;
import playback.data.dao.HistoryDao;

import persistence.BaseDatabase;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import javax.inject.Provider;

public abstract class TaskDatabase extends BaseDatabase {
    public abstract FavouriteDao getFavouriteDao();

    public abstract HistoryDao getHistoryDao();

    /**
     * Receives database lifecycle events. TaskDatabase_Impl forwards its onCreate to each
     * registered callback.
     */
    public static final class DatabaseCallback extends RoomDatabase.Callback {
        public final CoroutineScope applicationScope;

        /**
         * Empty, so a newly created database starts with no rows in either table.
         */
        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
        }

        /**
         * Throws if either argument is null. The provider is checked but not stored, and only the
         * scope is kept.
         */
        public DatabaseCallback(Provider database, CoroutineScope applicationScope) {
            super();
            Intrinsics.checkNotNullParameter(database, "database");
            Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
            this.applicationScope = applicationScope;
        }
    }
}
