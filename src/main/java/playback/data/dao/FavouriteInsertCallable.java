/*
 * Callable with two unrelated jobs, chosen by which constructor is used. The FavouriteDaoImpl form
 * inserts one favourite through the DAO's insert adapter inside a transaction. The
 * MeasurementComponent form builds and returns an I6 without touching the database. Each
 * constructor fixes variant and fills owner and entity, and their types swap between the two
 * forms.
 */
package playback.data.dao;

import com.prilanix.playback.data.databse.databasemodel.FavouriteData;
import com.google.android.gms.internal.ads.Sx;
import com.google.android.gms.internal.measurement.I6;

import java.util.concurrent.Callable;

import measurement.MeasurementComponent;
import persistence.BaseDatabase;
import kotlin.Unit;

public final class FavouriteInsertCallable implements Callable<Object> {
    // 0: insert a favourite, otherwise: build a measurement task
    public final int variant;
    public final Object owner;
    public final Object entity;

    public FavouriteInsertCallable(FavouriteDaoImpl favouriteDaoImpl, FavouriteData favouriteData) {
        this.variant = 0;
        this.owner = favouriteDaoImpl;
        this.entity = favouriteData;
    }

    /**
     * Here entity holds the component and owner the string, the reverse of the roles in the other
     * constructor; call() casts them back in this layout.
     */
    public FavouriteInsertCallable(MeasurementComponent component, String str) {
        this.variant = 1;
        this.entity = component;
        this.owner = str;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                FavouriteDaoImpl favouriteDaoImpl = (FavouriteDaoImpl) this.owner;
                BaseDatabase database = favouriteDaoImpl.database;
                database.beginTransaction();
                try {
                    // Any exception from insert skips setTransactionSuccessful, so endTransaction
                    // ends the transaction without committing.
                    favouriteDaoImpl.favouriteInsertAdapter.insert((FavouriteData) this.entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                // This branch touches no database. It passes the component, the constant 1 and the
                // string to Sx in that order.
                return new I6(new Sx((MeasurementComponent) this.entity, 1, (String) this.owner));
        }
    }
}
