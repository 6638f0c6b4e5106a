/*
 * Builds the website list by parsing a JSON string from K4.j_2's instance with Gson into Website
 * objects. If anything on that path throws, it falls back to a fixed four-entry list instead.
 */
package app.notification;

import android.util.Log;

import com.prilanix.playback.data.databse.databasemodel.Website;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SiteListKt {


    public static List loadSites() {
        List<Website> sites;
        try {
            Log.d("TAG", "json\n: ".concat(K4.j_2.getInstance().c()));
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build Website objects rather than untyped maps.
            Type type = new com.google.gson.reflect.TypeToken<List<? extends Website>>() {
            }.getType();
            Object fromJson = new com.google.gson.Gson().fromJson(K4.j_2.getInstance().c(), type);
            // A null parse result throws here, so it also leads to the default list.
            Intrinsics.checkNotNull(fromJson); // Ensure non-null
            sites = (List<Website>) fromJson;
        } catch (Exception e) {
            e.printStackTrace();
            // Provide default sites if parsing fails
            List listBuilder =
                    kotlin.collections.CollectionsKt.listOf(new Website[]{
                            new Website("Cricbuzz", "https://www.cricbuzz.com/"),
                            new Website("Google", "https://google.com/"),
                            new Website("Facebook", "https://www.facebook.com/"),
                            new Website("Example Studio", "https://www.examplestudio.example/")});
            sites = listBuilder;
        }

        return sites;
    }
}
