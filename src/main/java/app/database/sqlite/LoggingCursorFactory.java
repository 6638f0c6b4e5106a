/*
 * Builds cursors like CursorListenerFactory does, but reaches the query through a
 * QueryCursorCallback. On each newCursor call, the callback's query binds its arguments onto the
 * compiled SQLiteQuery through a SqliteProgramBinder, and the query is then wrapped in a plain
 * SQLiteCursor.
 */
package app.database.sqlite;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class LoggingCursorFactory implements SQLiteDatabase.CursorFactory {

    public final QueryCursorCallback callback;

    public LoggingCursorFactory(QueryCursorCallback callback) {
        this.callback = callback;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        QueryCursorCallback callback = this.callback;
        Intrinsics.checkNotNull(sQLiteQuery);
        SqliteProgramBinder sqliteProgramBinder = new SqliteProgramBinder(sQLiteQuery);
        // The query is read from the callback at the moment the cursor is made, and it binds
        // before the SQLiteCursor exists so the query runs with those arguments.
        callback.query.bindTo(sqliteProgramBinder);
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }
}
