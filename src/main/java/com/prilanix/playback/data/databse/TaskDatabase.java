package com.prilanix.playback.data.databse;

import playback.data.dao.FavouriteDao;
import playback.data.dao.HistoryDao;

import J0.m_2;

import K5.B_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract database. The concrete subclass supplies both DAO getters.
 */
public abstract class TaskDatabase extends m_2 {
    public abstract FavouriteDao getFavouriteDao();

    public abstract HistoryDao getHistoryDao();

    /**
     * Only applicationScope is kept. The database argument is null-checked but not stored, and
     * a(db) does nothing.
     */
    public static final class DatabaseCallback extends m_2.b_2 {
        public final B_2 applicationScope;

        @Override
        public final void a(O0.c_2 db) {
        }

        public DatabaseCallback(l5.a_2 database, B_2 applicationScope) {
            super();
            Intrinsics.checkNotNullParameter(database, "database");
            Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
            this.applicationScope = applicationScope;
        }
    }
}
