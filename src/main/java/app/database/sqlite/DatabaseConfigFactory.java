/*
 * Builds the framework-backed open helper from a SupportSQLiteOpenHelper.Configuration, passing
 * its context, database name, callback, no-backup-directory flag and data-loss-on-recovery flag
 * straight through.
 */
package app.database.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class DatabaseConfigFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Arguments are positional, in the order FrameworkSQLiteOpenHelper's constructor expects.
        return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }
}
