/*
 * Entity adapter that deletes the favourite_table row whose url equals the given FavouriteData's
 * url; only the url is bound.
 */
package playback.data.dao;

import com.prilanix.playback.data.databse.databasemodel.FavouriteData;

import persistence.BaseDatabase;
import persistence.EntityAdapter;
import sqlite.SqlStatement;

public final class FavouriteDeleteAdapter extends EntityAdapter {
    public FavouriteDeleteAdapter(final BaseDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM `favourite_table` WHERE `url` = ?";
    }
    
    @Override
    public final void bind(final SqlStatement statement, final Object o) {
        final FavouriteData favouriteData = (FavouriteData)o;
        // A null url binds NULL, and url = NULL is never true, so such an entity deletes no row.
        if (favouriteData.getUrl() == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(favouriteData.getUrl(), 1);
        }
    }
}
