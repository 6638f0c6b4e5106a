package dbutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** androidx.room.util.CursorUtil under the name the DAO files use. */
public final class CursorColumns {
    private CursorColumns() {
    }

    public static int getIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
