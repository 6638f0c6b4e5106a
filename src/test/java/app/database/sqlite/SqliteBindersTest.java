package app.database.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Values bound through the binders reach a real SQLite program (issue 15). */
@RunWith(RobolectricTestRunner.class)
public class SqliteBindersTest {
    @Test
    public void bindsStatementsAndQueries() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (a INTEGER, b TEXT, c REAL, d BLOB)");
        SqliteStatementBinder insert = new SqliteStatementBinder(db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?)"));
        insert.M(1, 7L);
        insert.V("x", 2);
        insert.v(3, 1.5);
        insert.s(4);
        assertEquals(1L, insert.Y());
        SqliteStatementBinder update = new SqliteStatementBinder(db.compileStatement("UPDATE t SET d = ? WHERE a = ?"));
        update.S(1, new byte[] {1, 2});
        update.M(2, 7L);
        assertEquals(1, update.n());

        N0.e_2 query = new N0.e_2() {
            public String getSql() { return "SELECT b, c, d FROM t WHERE a = ?"; }
            public void bindTo(SupportSQLiteProgram program) { program.bindLong(1, 7L); }
            public int getArgCount() { return 1; }
        };
        Cursor logged = db.rawQueryWithFactory(new LoggingCursorFactory(new QueryCursorCallback(query)),
                query.getSql(), new String[0], null);
        assertTrue(logged.moveToFirst());
        assertEquals("x", logged.getString(0));
        assertEquals(1.5, logged.getDouble(1), 0);
        assertEquals(2, logged.getBlob(2).length);
        Cursor listened = db.rawQueryWithFactory(new CursorListenerFactory(query),
                query.getSql(), new String[0], null);
        assertEquals(1, listened.getCount());
    }
}
