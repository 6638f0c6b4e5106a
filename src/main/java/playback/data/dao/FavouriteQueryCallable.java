/*
 * Callable with two jobs chosen by constructor. The favourite form runs a prepared search
 * RoomQuery, maps each cursor row to a FavouriteData and returns the list;
 * FavouriteDaoImpl.searchFavourites passes this form to its flow block. finalize recycles the
 * query when the callable is reclaimed. The WebSettings form points WebView storage at a database
 * path and turns on database storage, DOM storage and zoom. It sets text zoom to 100 percent only
 * when a config flag is on, disables content access and returns true.
 */
package playback.data.dao;

import android.content.Context;
import android.database.Cursor;
import android.webkit.WebSettings;

import com.prilanix.playback.data.databse.databasemodel.FavouriteData;
import com.google.android.gms.internal.ads.Zb;
import com.google.android.gms.internal.ads.jc;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import adsclient.AdsClientConfig;
import adsutil.AdsServices;
import adsutil.AdsUtilities;
import dbutil.CursorColumns;
import persistence.RoomQuery;

public final class FavouriteQueryCallable implements Callable<Object> {
    // 0: favourite search query, otherwise: ads WebView settings setup
    public final int variant;
    public final Object owner;
    public final Object argument;

    public FavouriteQueryCallable(FavouriteDaoImpl favouriteDaoImpl, RoomQuery query) {
        this.variant = 0;
        this.owner = favouriteDaoImpl;
        this.argument = query;
    }

    public FavouriteQueryCallable(WebSettings webSettings, Context context) {
        this.variant = 1;
        this.argument = webSettings;
        this.owner = context;
    }

    /**
     * Because recycling is tied to finalize, the query is released only when the garbage collector
     * reclaims this callable, not after each call(), so call() can rerun the same query.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 0:
                ((RoomQuery) this.argument).recycle();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                FavouriteDaoImpl favouriteDaoImpl = (FavouriteDaoImpl) this.owner;
                Cursor cursor = favouriteDaoImpl.database.query((RoomQuery) this.argument, null);
                try {
                    // Column indexes are looked up once by name before the loop, so the mapping
                    // depends on column names rather than on the SELECT * column order.
                    int nameIndex = CursorColumns.getIndexOrThrow(cursor, "name");
                    int urlIndex = CursorColumns.getIndexOrThrow(cursor, "url");
                    int importantIndex = CursorColumns.getIndexOrThrow(cursor, "important");
                    int createdIndex = CursorColumns.getIndexOrThrow(cursor, "created");
                    // getCount sizes the list up front. An empty result gives an empty list, never
                    // null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // SQL NULL in name or url becomes Java null. important is true for any
                        // nonzero stored integer, so 1 reads as true and 0 as false.
                        list.add(new FavouriteData(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.getInt(importantIndex) != 0, cursor.getLong(createdIndex)));
                    }
                    return list;
                } finally {
                    // The finally closes the cursor even when mapping a row throws.
                    cursor.close();
                }
            default:
                AdsUtilities utilities = AdsServices.utilities;
                Context context = (Context) this.owner;
                // getDatabasePath resolves the name inside the app's own database directory, and
                // the WebView stores its data at that absolute path.
                String absolutePath = context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings webSettings = (WebSettings) this.argument;
                webSettings.setDatabasePath(absolutePath);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                Zb zb = jc.C0;
                AdsClientConfig config = AdsClientConfig.instance;
                // The flag is read from AdsClientConfig.instance.flags under key zb and unboxed.
                // Text zoom is forced to 100 only when the flag is true; otherwise the WebView's
                // own setting stays.
                if (((Boolean) config.flags.get(zb)).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                // Returns TRUE in every run that reaches this line; a failure shows up as an
                // exception instead.
                return Boolean.TRUE;
        }
    }
}
