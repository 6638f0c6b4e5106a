package app.database.sqlite;

import androidx.sqlite.db.SupportSQLiteQuery;

/** The query whose arguments LoggingCursorFactory binds into each new cursor's program. */
public final class QueryCursorCallback {
    public final SupportSQLiteQuery query;

    public QueryCursorCallback(SupportSQLiteQuery query) {
        this.query = query;
    }
}
