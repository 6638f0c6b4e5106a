/*
 * Implements TaskDatabase with two tables of identical shape, favourite_table and history_table,
 * each keyed by url. createOpenHelper builds a schema-version-5 delegate that creates, drops and
 * validates both tables and forwards create and open events to the registered callbacks.
 * getFavouriteDao and getHistoryDao each build their DAO lazily, once, with double-checked locking
 * on this instance. clearAllTables empties both tables in one transaction and then compacts the
 * file.
 */
package com.prilanix.playback.data.databse;

import androidx.room.util.DBUtil;
import playback.data.dao.FavouriteDaoImpl;
import playback.data.dao.HistoryDao;
import playback.data.dao.HistoryDaoImpl;
import playback.data.dao.HistoryDeleteAdapter;
import playback.data.dao.HistoryInsertAdapter;
import playback.data.dao.HistoryStatement;
import playback.data.dao.FavouriteDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskDatabase_Impl extends TaskDatabase {
    /**
     * Both DAO fields are volatile so the unlocked first read in the getters sees a fully built
     * instance published by another thread.
     */
    public volatile FavouriteDaoImpl favouriteDao;
    public volatile HistoryDaoImpl historyDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The tracker watches both tables, so writes to either table notify its observers. The
        // empty maps mean there are no shadow tables and no views.
        return new InvalidationTracker(this, hashMap, hashMap2, "favourite_table", "history_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 5 is the schema version. Changing either table's shape needs a new version, new hashes
        // and matching validation code below.
        RoomOpenHelper.Delegate callback = new RoomOpenHelper.Delegate(5) {
            public final void createAllTables(SupportSQLiteDatabase db) {
                // url is the primary key, so a second row with the same url conflicts instead of
                // adding a duplicate. The boolean important and the long timestamp created are
                // both stored as INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_table` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `important` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `history_table` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `important` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here equals the first hash passed to RoomOpenHelper
                // below. The two must stay identical or the stored schema will not match on the
                // next open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf067df86153ecd5ba80612e2b038876')");
            }

            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two data tables are dropped, and room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `favourite_table`");
                db.execSQL("DROP TABLE IF EXISTS `history_table`");
                List g;
                g = TaskDatabase_Impl.this.mCallbacks;
                if (g != null) {
                    Iterator it = g.iterator();
                    while (it.hasNext()) {
                        RoomDatabase.Callback roomCallback = (RoomDatabase.Callback) it.next();
                        roomCallback.getClass();
                    }
                }
            }

            // Each registered callback receives onCreate. For DatabaseCallback this does nothing.
            public final void onCreate(SupportSQLiteDatabase db) {
                List g;
                g = TaskDatabase_Impl.this.mCallbacks;
                if (g != null) {
                    Iterator it = g.iterator();
                    while (it.hasNext()) {
                        RoomDatabase.Callback roomCallback = (RoomDatabase.Callback) it.next();
                        roomCallback.onCreate(db);
                    }
                }
            }

            // The database field is set and the invalidation tracker initialised before any
            // callback's onOpen runs, so callbacks see a ready database.
            public final void onOpen(SupportSQLiteDatabase db) {
                List g;
                TaskDatabase_Impl.this.mDatabase = db;
                TaskDatabase_Impl.this.internalInitInvalidationTracker(db);
                g = TaskDatabase_Impl.this.mCallbacks;
                if (g != null) {
                    Iterator it = g.iterator();
                    while (it.hasNext()) {
                        RoomDatabase.Callback roomCallback = (RoomDatabase.Callback) it.next();
                        roomCallback.onOpen(db);
                    }
                }
            }

            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Any FTS sync triggers are removed before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Each Column is built from name, type, notNull, primary-key position (1 for url, 0
            // for the others), default value (none) and created-from 1. Favourite is checked
            // first, so when both tables differ only favourite_table is reported.
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(4);
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                hashMap.put("important", new TableInfo.Column("important", "INTEGER", true, 0, null, 1));
                hashMap.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo favouriteExpected = new TableInfo("favourite_table", hashMap, hashSet, hashSet2);
                TableInfo favouriteFound = TableInfo.read(db, "favourite_table");
                if (!favouriteExpected.equals(favouriteFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "favourite_table(com.prilanix.playback.data.databse.databasemodel.FavouriteData).\n Expected:\n" + favouriteExpected + "\n Found:\n" + favouriteFound);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                hashMap2.put("important", new TableInfo.Column("important", "INTEGER", true, 0, null, 1));
                hashMap2.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo historyExpected = new TableInfo("history_table", hashMap2, hashSet3, hashSet4);
                TableInfo historyFound = TableInfo.read(db, "history_table");
                return !historyExpected.equals(historyFound)
                        ? new RoomOpenHelper.ValidationResult(false, "history_table(com.prilanix.playback.data.databse.databasemodel.HistoryData).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound)
                        : new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The first string is the identity hash that must match the one inserted into
        // room_master_table, and the second is the legacy hash.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, callback, "cf067df86153ecd5ba80612e2b038876", "52d5d55549006c13e3aa32f350fe9368");
        Context context = configuration.context;
        // The helper itself comes from the factory supplied in the DatabaseConfiguration, under
        // the configured database name.
        SupportSQLiteOpenHelper.Configuration builder = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(builder);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are declared, so version changes depend on migrations supplied
        // elsewhere or on the configuration's fallback.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs type converters, so both map to empty lists.
        HashMap typeConvertersMap = new HashMap();
        typeConvertersMap.put(FavouriteDao.class, Collections.emptyList());
        typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `favourite_table`");
            db.execSQL("DELETE FROM `history_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final FavouriteDao getFavouriteDao() {
        FavouriteDaoImpl favouriteDaoImpl;
        // Fast path without locking. Inside the lock the field is checked again, so two racing
        // threads still create only one FavouriteDaoImpl.
        if (this.favouriteDao != null) {
            return this.favouriteDao;
        }
        synchronized (this) {
            if (this.favouriteDao == null) {
                this.favouriteDao = new FavouriteDaoImpl(this);
            }
            favouriteDaoImpl = this.favouriteDao;
        }
        return favouriteDaoImpl;
    }

    @Override
    public final HistoryDao getHistoryDao() {
        HistoryDaoImpl historyDaoImpl;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                // All four fields are set before the volatile write publishes the instance, so no
                // thread can see a history DAO with a null adapter or statement.
                HistoryDaoImpl impl = new HistoryDaoImpl(0);
                impl.database = this;
                impl.historyInsertAdapter = new HistoryInsertAdapter(this, 0);
                impl.deleteAdapter = new HistoryDeleteAdapter(this);
                impl.statement = new HistoryStatement(this, 0);
                this.historyDao = impl;
            }
            historyDaoImpl = this.historyDao;
        }
        return historyDaoImpl;
    }
}
