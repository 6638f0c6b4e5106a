package com.prilanix.playback.data.databse;

import dao.ConsentFormResources;
import playback.data.dao.FavouriteDaoImpl;
import playback.data.dao.HistoryDao;
import playback.data.dao.HistoryDaoImpl;
import playback.data.dao.HistoryInsertAdapter;
import playback.data.dao.HistoryStatement;
import playback.data.dao.HistoryUpdateAdapter;
import playback.data.dao.FavouriteDao;

import J0.d_2;
import J0.j_2;
import J0.m_2;
import J0.n_2;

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

/**
 * Volatile so a DAO published by one thread is fully visible to others without locking.
 */
public final class TaskDatabase_Impl extends TaskDatabase {
    public volatile FavouriteDaoImpl favouriteDao;
    public volatile HistoryDaoImpl historyDao;

    @Override
    public final j_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new j_2(this, hashMap, hashMap2, "favourite_table", "history_table");
    }

    @Override
    public final N0.c_2 e(d_2 configuration) {
        // The identity hash inserted into room_master_table must equal the first hash passed to
        // the open helper below. Both are the same literal.
        n_2.a_2 callback = new n_2.a_2(5) {
            public final void a(O0.c_2 db) {
                // Both tables share one column layout keyed by url, so each url appears at most
                // once per table.
                db.k("CREATE TABLE IF NOT EXISTS `favourite_table` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `important` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                db.k("CREATE TABLE IF NOT EXISTS `history_table` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `important` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf067df86153ecd5ba80612e2b038876')");
            }

            // Drops both tables. Registered callbacks are only fetched, not invoked.
            public final void b(O0.c_2 db) {
                db.k("DROP TABLE IF EXISTS `favourite_table`");
                db.k("DROP TABLE IF EXISTS `history_table`");
                ArrayList g;
                g = TaskDatabase_Impl.this.g;
                if (g != null) {
                    Iterator it = g.iterator();
                    while (it.hasNext()) {
                        m_2.b_2 roomCallback = (m_2.b_2) it.next();
                        roomCallback.getClass();
                    }
                }
            }

            // Forwards to every registered callback's a(db). A null list means no callbacks.
            public final void c(O0.c_2 db) {
                ArrayList g;
                g = TaskDatabase_Impl.this.g;
                if (g != null) {
                    Iterator it = g.iterator();
                    while (it.hasNext()) {
                        m_2.b_2 roomCallback = (m_2.b_2) it.next();
                        roomCallback.a(db);
                    }
                }
            }

            // db is stored before k(db) and the callbacks run, so they see it already assigned.
            public final void d(O0.c_2 db) {
                ArrayList g;
                TaskDatabase_Impl.this.a = db;
                TaskDatabase_Impl.this.k(db);
                g = TaskDatabase_Impl.this.g;
                if (g != null) {
                    Iterator it = g.iterator();
                    while (it.hasNext()) {
                        m_2.b_2 roomCallback = (m_2.b_2) it.next();
                        roomCallback.b(db);
                    }
                }
            }

            public final void e(O0.c_2 db) {
                L0.b_2.a(db);
            }

            // Checks the on-disk schema against the expected one. It stops at the first mismatch
            // and returns both descriptions. history_table is checked only if favourite_table
            // matches.
            public final n_2.b_2 f(O0.c_2 db) {
                HashMap hashMap = new HashMap(4);
                // Only url gets 1 as the first argument, matching PRIMARY KEY(`url`). Changing
                // either side alone makes validation fail.
                hashMap.put("name", new L0.c_2.a_2(0, 1, "name", "TEXT", null, true));
                hashMap.put("url", new L0.c_2.a_2(1, 1, "url", "TEXT", null, true));
                hashMap.put("important", new L0.c_2.a_2(0, 1, "important", "INTEGER", null, true));
                hashMap.put("created", new L0.c_2.a_2(0, 1, "created", "INTEGER", null, true));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                L0.c_2 favouriteExpected = new L0.c_2("favourite_table", hashMap, hashSet, hashSet2);
                L0.c_2 favouriteFound = L0.c_2.a(db, "favourite_table");
                if (!favouriteExpected.equals(favouriteFound)) {
                    return new n_2.b_2(false, "favourite_table(com.prilanix.playback.data.databse.databasemodel.FavouriteData).\n Expected:\n" + favouriteExpected + "\n Found:\n" + favouriteFound);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("name", new L0.c_2.a_2(0, 1, "name", "TEXT", null, true));
                hashMap2.put("url", new L0.c_2.a_2(1, 1, "url", "TEXT", null, true));
                hashMap2.put("important", new L0.c_2.a_2(0, 1, "important", "INTEGER", null, true));
                hashMap2.put("created", new L0.c_2.a_2(0, 1, "created", "INTEGER", null, true));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                L0.c_2 historyExpected = new L0.c_2("history_table", hashMap2, hashSet3, hashSet4);
                L0.c_2 historyFound = L0.c_2.a(db, "history_table");
                return !historyExpected.equals(historyFound)
                        ? new n_2.b_2(false, "history_table(com.prilanix.playback.data.databse.databasemodel.HistoryData).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound)
                        : new n_2.b_2(true, null);
            }
        };
        // Changing the schema means changing these hashes together with the create statements and
        // the validation maps.
        n_2 openHelper = new n_2(configuration, callback, "cf067df86153ecd5ba80612e2b038876", "52d5d55549006c13e3aa32f350fe9368");
        Context context = configuration.a;
        N0.c_2.b_2 builder = new N0.c_2.b_2(context, configuration.b, openHelper, false, false);
        return configuration.c.c(builder);
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        // Each DAO maps to an empty list: neither needs extra classes.
        HashMap typeConvertersMap = new HashMap();
        typeConvertersMap.put(FavouriteDao.class, Collections.emptyList());
        typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    /**
     * Double-checked lazy creation. The unlocked volatile read skips locking after first use. The
     * second check under the lock stops two threads from each building a DAO.
     */
    @Override
    public final FavouriteDao getFavouriteDao() {
        FavouriteDaoImpl favouriteDaoImpl;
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
                // All fields are set on the local impl before it is assigned to historyDao, so
                // other threads never get a half-built DAO.
                HistoryDaoImpl impl = new HistoryDaoImpl(0);
                impl.database = this;
                impl.resources = new ConsentFormResources(this, 0);
                impl.insertAdapter = new HistoryInsertAdapter(this, 0);
                new HistoryUpdateAdapter(this);
                impl.statement = new HistoryStatement(this, 0);
                this.historyDao = impl;
            }
            historyDaoImpl = this.historyDao;
        }
        return historyDaoImpl;
    }
}
