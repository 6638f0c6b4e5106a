package N0;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * The minified androidx.sqlite.db.SupportSQLiteProgram: M = bindLong, S = bindBlob,
 * V = bindString (value first), s = bindNull, v = bindDouble; the library's names hand on to them.
 */
public interface d_2 extends SupportSQLiteProgram {
    void M(int index, long value);

    void S(int index, byte[] value);

    void V(String value, int index);

    void s(int index);

    void v(int index, double value);

    @Override
    default void bindLong(int index, long value) {
        M(index, value);
    }

    @Override
    default void bindBlob(int index, byte[] value) {
        S(index, value);
    }

    @Override
    default void bindString(int index, String value) {
        V(value, index);
    }

    @Override
    default void bindNull(int index) {
        s(index);
    }

    @Override
    default void bindDouble(int index, double value) {
        v(index, value);
    }
}
