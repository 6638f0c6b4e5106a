package app.database.sqlite;

public final class DatabaseConfigFactory implements N0.c_2.c_3 {
    @Override // N0.c_2.c_3
    public final N0.c_2 c(N0.c_2.b_2 configuration) {
        // Arguments are positional, so fields a to e must keep the order DatabaseOpenHelper's
        // constructor expects.
        return new DatabaseOpenHelper(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e);
    }
}
