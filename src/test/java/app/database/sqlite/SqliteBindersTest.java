/*
 * Drives the statement binder and two cursor factories against an in-memory SQLite database. One
 * row is inserted and then updated through SqliteStatementBinder. It is then read back through a
 * query whose only argument reaches SQLite through the factory, not through selection args. The
 * row must be found through both LoggingCursorFactory and CursorListenerFactory.
 */
package app.database.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Values bound through the binders reach a real SQLite program. */
@RunWith(RobolectricTestRunner.class)
public class SqliteBindersTest {
    @Test
    public void bindsStatementsAndQueries() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (a INTEGER, b TEXT, c REAL, d BLOB)");
        SqliteStatementBinder insert = new SqliteStatementBinder(db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?)"));
        insert.bindLong(1, 7L);
        insert.bindString(2, "x");
        insert.bindDouble(3, 1.5);
        insert.bindNull(4);
        // The first row of a new table gets rowid 1; column d stays NULL until the update below
        // sets it.
        assertEquals(1L, insert.executeInsert());
        SqliteStatementBinder update = new SqliteStatementBinder(db.compileStatement("UPDATE t SET d = ? WHERE a = ?"));
        update.bindBlob(1, new byte[] {1, 2});
        update.bindLong(2, 7L);
        assertEquals(1, update.executeUpdateDelete());

        SupportSQLiteQuery query = new SupportSQLiteQuery() {
            public String getSql() { return "SELECT b, c, d FROM t WHERE a = ?"; }
            public void bindTo(SupportSQLiteProgram program) { program.bindLong(1, 7L); }
            public int getArgCount() { return 1; }
        };
        // The selection args are empty, so an unbound ? would be NULL and a = NULL matches no row.
        // moveToFirst succeeds only if the factory binds the 7 from query.bindTo.
        Cursor logged = db.rawQueryWithFactory(new LoggingCursorFactory(new QueryCursorCallback(query)),
                query.getSql(), new String[0], null);
        assertTrue(logged.moveToFirst());
        assertEquals("x", logged.getString(0));
        assertEquals(1.5, logged.getDouble(1), 0);
        // The blob read back is the two bytes written by the update, not the NULL first inserted.
        assertEquals(2, logged.getBlob(2).length);
        Cursor listened = db.rawQueryWithFactory(new CursorListenerFactory(query),
                query.getSql(), new String[0], null);
        assertEquals(1, listened.getCount());
    }
}
