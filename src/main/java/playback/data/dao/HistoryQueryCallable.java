/*
 * Callable with three jobs selected by variant. Variant 0 runs a history RoomQuery and maps rows
 * to HistoryData, with finalize recycling the query. Variant 1 builds an az from the result of
 * x.get() on a PH and from the b and a fields of a Zy. Every other value returns a user agent
 * string read from shared preferences, falling back to the WebView default. The variant
 * constructor stores argument and owner in the order given, so callers must match the casts in
 * call().
 */
package playback.data.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.prilanix.playback.data.databse.TaskDatabase_Impl;
import com.prilanix.playback.data.databse.databasemodel.HistoryData;
import com.google.android.gms.internal.ads.PH;
import com.google.android.gms.internal.ads.Zy;
import com.google.android.gms.internal.ads.az;
import com.google.android.gms.internal.ads.iz;
import com.google.android.gms.internal.ads.rj;
import com.google.android.gms.internal.ads.yO;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import adsutil.AdsLog;
import dbutil.CursorColumns;
import persistence.RoomQuery;

public final class HistoryQueryCallable implements Callable<Object> {
    // 0: history query, 1: ads component creation, otherwise: user agent lookup
    public final int variant;
    public final Object owner;
    public final Object argument;

    public HistoryQueryCallable(HistoryDaoImpl historyDaoImpl, RoomQuery query) {
        this.variant = 0;
        this.owner = historyDaoImpl;
        this.argument = query;
    }

    public HistoryQueryCallable(Object argument, int variant, Object owner) {
        this.variant = variant;
        this.argument = argument;
        this.owner = owner;
    }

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
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.variant) {
            case 0:
                HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) this.owner;
                Cursor cursor = ((TaskDatabase_Impl) historyDaoImpl.database).query((RoomQuery) this.argument, null);
                try {
                    int nameIndex = CursorColumns.getIndexOrThrow(cursor, "name");
                    int urlIndex = CursorColumns.getIndexOrThrow(cursor, "url");
                    int importantIndex = CursorColumns.getIndexOrThrow(cursor, "important");
                    int createdIndex = CursorColumns.getIndexOrThrow(cursor, "created");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new HistoryData(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.getInt(importantIndex) != 0, cursor.getLong(createdIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            case 1:
                // The component comes from x.get() on the PH argument. The JSON and the payload
                // both come from the same Zy, found in owner's v field.
                iz component = (iz) ((PH) this.argument).x.get();
                Object source = ((yO) this.owner).v;
                JSONObject json = ((Zy) source).b;
                rj payload = ((Zy) source).a;
                return new az(component, json, payload);
            default:
                // argument is an optional second Context. When it is null, the owner Context's own
                // preferences act as the cache.
                Context remoteContext = (Context) this.argument;
                Context context = (Context) this.owner;
                boolean fromLocalCache = false;
                SharedPreferences sharedPreferences;
                // Mode 0 is Context.MODE_PRIVATE, so the preference file is private to the app
                // that owns whichever context opened it.
                if (remoteContext != null) {
                    AdsLog.debug("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = remoteContext.getSharedPreferences("admob_user_agent", 0);
                } else {
                    AdsLog.debug("Attempting to read user agent from local cache.");
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                    fromLocalCache = true;
                }
                // A missing key yields the "" default, which TextUtils.isEmpty treats like an
                // empty stored value, sending both cases to the WebView fallback.
                String string = sharedPreferences.getString("user_agent", "");
                if (TextUtils.isEmpty(string)) {
                    AdsLog.debug("Reading user agent from WebSettings");
                    // getDefaultUserAgent always gets the owner Context, even when the preferences
                    // came from argument.
                    string = WebSettings.getDefaultUserAgent(context);
                    // Only the local-cache path writes the fetched agent back, through apply().
                    // Preferences opened from argument are only read, so that path falls back to
                    // the WebView default whenever the stored value is empty.
                    if (fromLocalCache) {
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        AdsLog.debug("Persisting user agent.");
                    }
                }
                return string;
        }
    }
}
