package app.database.sqlite;

import A5.k;

import android.database.sqlite.SQLiteProgram;

/**
 * Adapts an SQLiteProgram to N0.d_2. Indices are 1-based, as in SQLiteProgram, and every call goes
 * straight to the wrapped program.
 */
public class SqliteProgramBinder implements N0.d_2 {
    public final SQLiteProgram program;

    public SqliteProgramBinder(SQLiteProgram delegate) {
        k.e(delegate, "delegate");
        this.program = delegate;
    }

    @Override // N0.d_2
    public final void M(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override // N0.d_2
    public final void S(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    /**
     * Unlike the other binds, the value comes before the index. Null is rejected here because
     * bindString does not accept null. Use s() to bind null.
     */
    @Override // N0.d_2
    public final void V(String value, int index) {
        k.e(value, "value");
        this.program.bindString(index, value);
    }

    @Override // N0.d_2
    public final void close() {
        this.program.close();
    }

    @Override // N0.d_2
    public final void s(int index) {
        this.program.bindNull(index);
    }

    @Override // N0.d_2
    public final void v(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public final void clearBindings() {
        this.program.clearBindings();
    }
}
