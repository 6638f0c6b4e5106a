package persistence;

import androidx.room.RoomDatabase;

import sqlite.SqlStatement;

/**
 * Room's entity adapters (androidx.room.EntityInsertionAdapter / EntityDeletionOrUpdateAdapter):
 * createQuery() gives the statement, bind() fills it from one entity.
 */
public abstract class EntityAdapter extends SharedStatement {
    public EntityAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, Object entity);

    /** Runs the statement as an insert for one entity. */
    public final void insert(Object entity) {
        SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    /** Runs the statement as an insert for each entity in turn. */
    public final void insert(Iterable<?> entities) {
        SqlStatement statement = acquire();
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }

    /** Runs the statement as a delete or update for one entity; returns the rows changed. */
    public final int handle(Object entity) {
        SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }

    /** Runs the statement as a delete or update for each entity; returns the rows changed. */
    public final int handleAll(Iterable<?> entities) {
        SqlStatement statement = acquire();
        int total = 0;
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                total += statement.executeUpdateDelete();
            }
        } finally {
            release(statement);
        }
        return total;
    }
}
