package app.database.sqlite;

import kotlin.jvm.internal.Intrinsics;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Adapts an SQLiteProgram to SupportSQLiteProgram. Indices are 1-based, as in SQLiteProgram, and
 * every call goes straight to the wrapped program.
 */
public class SqliteProgramBinder implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    public SqliteProgramBinder(SQLiteProgram delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.program = delegate;
    }

    @Override
    public final void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    /**
     * Null is rejected here because SQLiteProgram.bindString does not accept null. Use bindNull()
     * to bind null.
     */
    @Override
    public final void bindString(int index, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.program.bindString(index, value);
    }

    @Override
    public final void close() {
        this.program.close();
    }

    @Override
    public final void bindNull(int index) {
        this.program.bindNull(index);
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public final void clearBindings() {
        this.program.clearBindings();
    }
}
