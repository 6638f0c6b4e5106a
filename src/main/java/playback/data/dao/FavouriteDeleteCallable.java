package playback.data.dao;

import com.prilanix.playback.data.databse.databasemodel.FavouriteData;

import java.util.concurrent.Callable;

import persistence.BaseDatabase;
import kotlin.Unit;

/** Deletes one favourite (its url's row) through the delete adapter, in its own transaction. */
public final class FavouriteDeleteCallable implements Callable<Object> {
    // FavouriteDaoImpl uses variant 0, the only one
    public final int variant;
    public final FavouriteDaoImpl owner;
    public final FavouriteData entity;

    public FavouriteDeleteCallable(FavouriteDaoImpl owner, FavouriteData entity, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        BaseDatabase database = this.owner.database;
        database.beginTransaction();
        try {
            this.owner.favouriteDeleteAdapter.handle(this.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
