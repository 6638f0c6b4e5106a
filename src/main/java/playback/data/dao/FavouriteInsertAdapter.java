/*
 * Binds a FavouriteData to an insert that replaces conflicting rows. Name and url become text or
 * NULL, the important flag becomes 1 or 0, and created is bound as a long.
 */
package playback.data.dao;

import com.prilanix.playback.data.databse.databasemodel.FavouriteData;

import persistence.BaseDatabase;
import persistence.EntityAdapter;
import sqlite.SqlStatement;

public final class FavouriteInsertAdapter extends EntityAdapter {
    public FavouriteInsertAdapter(final BaseDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        // OR REPLACE means an insert that collides with an existing row on a unique constraint
        // removes that row first, so re-adding a favourite overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `favourite_table` (`name`,`url`,`important`,`created`) VALUES (?,?,?,?)";
    }
    
    @Override
    public final void bind(final SqlStatement statement, final Object o) {
        final FavouriteData favouriteData = (FavouriteData)o;
        if (favouriteData.getName() == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(favouriteData.getName(), 1);
        }
        if (favouriteData.getUrl() == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(favouriteData.getUrl(), 2);
        }
        // SQLite has no boolean type, so important is stored as 1 for true and 0 for false; the
        // query callables read it back as getInt(...) != 0.
        statement.bindLong(3, (long)(favouriteData.getImportant() ? 1 : 0));
        statement.bindLong(4, favouriteData.getCreated());
    }
}
