package playback.data.dao;

import com.prilanix.playback.data.databse.databasemodel.HistoryData;

import persistence.BaseDatabase;
import persistence.EntityAdapter;
import sqlite.SqlStatement;

public final class HistoryInsertAdapter extends EntityAdapter {
    // TaskDatabase_Impl builds it with variant 0, the history_table insert
    public final int variant;

    public HistoryInsertAdapter(BaseDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a visit to a url already in history replaces its row, so each url is
        // kept once.
        return "INSERT OR REPLACE INTO `history_table` (`name`,`url`,`important`,`created`) VALUES (?,?,?,?)";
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
        statement.bindLong(3, historyData.getImportant() ? 1L : 0L);
        statement.bindLong(4, historyData.getCreated());
    }
}
