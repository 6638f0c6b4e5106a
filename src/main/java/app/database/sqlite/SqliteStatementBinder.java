/*
 * Adds SupportSQLiteStatement's execute and simple-query methods to the program adapter. Each one
 * forwards to the same SQLiteStatement that the superclass binds arguments on, so bind calls
 * followed by an execute call act on one compiled statement.
 */
package app.database.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqliteStatementBinder extends SqliteProgramBinder implements SupportSQLiteStatement {

    public final SQLiteStatement statement;

    public SqliteStatementBinder(SQLiteStatement statement) {
        super(statement);
        // Kept separately because the superclass holds it only as an SQLiteProgram, which has no
        // execute methods.
        this.statement = statement;
    }

    @Override
    public final long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public final void execute() {
        this.statement.execute();
    }

    @Override
    public final long simpleQueryForLong() {
        return this.statement.simpleQueryForLong();
    }

    @Override
    public final String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }
}
