/*
 * Callable chosen by constructor. The FavouriteDaoImpl form passes a whole list of favourites to
 * the delete adapter's handleAll in one transaction. The J7 form calls e on J7's b field with a
 * Context and returns that result.
 */
package playback.data.dao;

import android.content.Context;

import com.google.android.gms.internal.ads.J7;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import persistence.BaseDatabase;
import kotlin.Unit;

public final class FavouriteListInsertCallable implements Callable<Object> {
    // 0: delete a list of favourites, otherwise: ads task on a context
    public final int variant;
    public final Object owner;
    public final Object entities;

    public FavouriteListInsertCallable(FavouriteDaoImpl favouriteDaoImpl, ArrayList arrayList) {
        this.variant = 0;
        this.owner = favouriteDaoImpl;
        this.entities = arrayList;
    }

    /**
     * In this form entities holds the J7 and owner the Context, the reverse of the list form.
     */
    public FavouriteListInsertCallable(J7 j7, Context context) {
        this.variant = 1;
        this.entities = j7;
        this.owner = context;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                FavouriteDaoImpl favouriteDaoImpl = (FavouriteDaoImpl) this.owner;
                BaseDatabase database = favouriteDaoImpl.database;
                database.beginTransaction();
                try {
                    // One transaction covers the whole list, so if handleAll throws on any
                    // element, none of the list's changes are committed.
                    favouriteDaoImpl.favouriteDeleteAdapter.handleAll((ArrayList) this.entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                return ((J7) this.entities).b.e((Context) this.owner);
        }
    }
}
