package app.database.sqlite;

/** The query whose arguments LoggingCursorFactory binds into each new cursor's program. */
public final class QueryCursorCallback {
    public final N0.e_2 query;

    public QueryCursorCallback(N0.e_2 query) {
        this.query = query;
    }
}
