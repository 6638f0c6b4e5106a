/*
 * Builds cursors for queries that go through the framework's cursor factory hook. When SQLite
 * compiles a query, newCursor binds the arguments of the held SupportSQLiteQuery onto the compiled
 * SQLiteQuery through a SqliteProgramBinder, then wraps that query in a plain SQLiteCursor.
 */
package app.database.sqlite;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class CursorListenerFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery listener;

    public CursorListenerFactory(SupportSQLiteQuery listener) {
        this.listener = listener;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        SupportSQLiteQuery listener = this.listener;
        Intrinsics.checkNotNull(sQLiteQuery);
        // Arguments are bound before the cursor is created, so the query the cursor runs carries
        // them.
        listener.bindTo(new SqliteProgramBinder(sQLiteQuery));
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }
}
