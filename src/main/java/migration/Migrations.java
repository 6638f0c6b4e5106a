package migration;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * Migrations of task_database from versions 1 to 4 to version 5: each brings favourite_table and
 * history_table to the version-5 schema, keeping the rows an older table holds.
 */
public final class Migrations {
    public static final Migration FIRST = new ToCurrent(1);
    public static final Migration SECOND = new ToCurrent(2);
    public static final Migration THIRD = new ToCurrent(3);
    public static final Migration FOURTH = new ToCurrent(4);

    private Migrations() {
    }

    static final class ToCurrent extends Migration {
        ToCurrent(int startVersion) {
            super(startVersion, 5);
        }

        @Override
        public void migrate(SupportSQLiteDatabase db) {
            rebuild(db, "favourite_table");
            rebuild(db, "history_table");
        }
    }

    /**
     * A missing table is created. An existing one is rebuilt with the version-5 columns: rows
     * without a url are left out, a missing name becomes empty, a missing important false and a
     * missing created the time of the migration.
     */
    static void rebuild(SupportSQLiteDatabase db, String table) {
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)");
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        String create = "CREATE TABLE IF NOT EXISTS `" + table + "` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `important` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`url`))";
        if (columns.isEmpty()) {
            db.execSQL(create);
            return;
        }
        String old = table + "_old";
        db.execSQL("DROP TABLE IF EXISTS `" + old + "`");
        db.execSQL("ALTER TABLE `" + table + "` RENAME TO `" + old + "`");
        db.execSQL(create);
        if (columns.contains("url")) {
            String name = columns.contains("name") ? "IFNULL(`name`, '')" : "''";
            String important = columns.contains("important") ? "IFNULL(`important`, 0)" : "0";
            String created = columns.contains("created") ? "IFNULL(`created`, ?)" : "?";
            db.execSQL("INSERT OR REPLACE INTO `" + table + "` (`name`,`url`,`important`,`created`) SELECT "
                    + name + ", `url`, " + important + ", " + created + " FROM `" + old + "` WHERE `url` IS NOT NULL",
                    new Object[]{System.currentTimeMillis()});
        }
        db.execSQL("DROP TABLE `" + old + "`");
    }
}
