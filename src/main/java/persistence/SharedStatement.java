package persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import sqlite.SqlStatement;

/**
 * androidx.room.SharedSQLiteStatement as the DAO files use it: acquire() gives the shared
 * statement wrapped as a SqlStatement, release(SqlStatement) hands it back.
 */
public abstract class SharedStatement extends SharedSQLiteStatement {
    public SharedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public SqlStatement acquire() {
        return new SqlStatement(super.acquire());
    }

    public void release(SqlStatement statement) {
        super.release(statement.statement);
    }
}
