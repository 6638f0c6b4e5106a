/*
 * Binds a FavouriteData to an UPDATE that rewrites all four columns of the row whose url matches.
 * The entity's own url is used both as the new value and as the key.
 */
package playback.data.dao;

import com.prilanix.playback.data.databse.databasemodel.FavouriteData;

import persistence.BaseDatabase;
import persistence.EntityAdapter;
import sqlite.SqlStatement;

public final class FavouriteUpdateAdapter extends EntityAdapter {
    public FavouriteUpdateAdapter(final BaseDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort only this statement and undo its changes,
        // leaving earlier work in the same transaction intact.
        return "UPDATE OR ABORT `favourite_table` SET `name` = ?,`url` = ?,`important` = ?,`created` = ? WHERE `url` = ?";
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
        statement.bindLong(3, (long)(favouriteData.getImportant() ? 1 : 0));
        statement.bindLong(4, favouriteData.getCreated());
        // The same url fills placeholder 5, so the url column is written back unchanged. For
        // example, url "a" updates the row keyed "a" to its new name, flag and time. A null url
        // never matches, so nothing is updated.
        if (favouriteData.getUrl() == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(favouriteData.getUrl(), 5);
        }
    }
}
