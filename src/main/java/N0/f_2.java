package N0;

import androidx.sqlite.db.SupportSQLiteStatement;

/** The minified androidx.sqlite.db.SupportSQLiteStatement: Y = executeInsert, n = executeUpdateDelete. */
public interface f_2 extends SupportSQLiteStatement, d_2 {
    long Y();

    int n();

    @Override
    default long executeInsert() {
        return Y();
    }

    @Override
    default int executeUpdateDelete() {
        return n();
    }
}
