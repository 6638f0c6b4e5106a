package N0;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** The minified androidx.sqlite.db.SupportSQLiteQuery: b = bindTo. */
public interface e_2 extends SupportSQLiteQuery {
    default void b(SupportSQLiteProgram program) {
        bindTo(program);
    }
}
