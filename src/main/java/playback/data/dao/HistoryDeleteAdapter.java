/*
 * Supplies the SQL and the binding that EntityAdapter runs: handle and handleAll acquire the
 * shared statement, bind one entry's url to its single placeholder and execute it, so each call
 * removes the row whose url matches.
 */
package playback.data.dao;

import com.prilanix.playback.data.databse.databasemodel.HistoryData;

import persistence.BaseDatabase;
import persistence.EntityAdapter;
import sqlite.SqlStatement;

/** Deletes history rows by url, as FavouriteDeleteAdapter does for favourite_table. */
public final class HistoryDeleteAdapter extends EntityAdapter {
    public HistoryDeleteAdapter(BaseDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `history_table` WHERE `url` = ?";
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        statement.bindString(((HistoryData) obj).getUrl(), 1);
    }
}
