/*
 * Binds a HistoryData to an UPDATE that rewrites name, url, important and created for the
 * history_table row keyed by the entity's url. It uses the same placeholder layout as the
 * favourite update adapter.
 */
package playback.data.dao;

import com.prilanix.playback.data.databse.databasemodel.HistoryData;

import persistence.BaseDatabase;
import persistence.EntityAdapter;
import sqlite.SqlStatement;

public final class HistoryUpdateAdapter extends EntityAdapter {
    public HistoryUpdateAdapter(BaseDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `history_table` SET `name` = ?,`url` = ?,`important` = ?,`created` = ? WHERE `url` = ?";
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        HistoryData historyData = (HistoryData) obj;
        if (historyData.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(historyData.getName(), 1);
        }
        if (historyData.getUrl() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(historyData.getUrl(), 2);
        }
        // important becomes 1 or 0, and created goes in unchanged as a long.
        statement.bindLong(3, historyData.getImportant() ? 1L : 0L);
        statement.bindLong(4, historyData.getCreated());
        // Placeholder 5 repeats the url as the key, so the url itself never changes. A null url
        // matches no row because url = NULL is never true.
        if (historyData.getUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(historyData.getUrl(), 5);
        }
    }
}
