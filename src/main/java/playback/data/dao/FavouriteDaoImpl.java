/*
 * Implements the favourite DAO on top of one TaskDatabase_Impl. Each write method packages its
 * work as a Callable and passes it, with the caller's Continuation, to RoomCoroutines.execute.
 * searchFavourites instead returns a BlockFlow around a QueryFlowBlock that is given the table
 * name favourite_table and the query callable. The constructor builds the adapters and shared
 * statements once, and the callables reach them through the public fields. insertFavourites hands
 * its list to a callable whose variant 0 calls favouriteDeleteAdapter.handleAll.
 */
package playback.data.dao;

import com.prilanix.playback.data.databse.TaskDatabase_Impl;
import com.prilanix.playback.data.databse.databasemodel.FavouriteData;
import kotlin.coroutines.Continuation;

import app.favourite.DeleteSelectedCoroutine;
import app.favourite.UpdateBookmarkCoroutine;

import java.util.ArrayList;

import dbcoroutines.RoomCoroutines;
import flow.BlockFlow;
import persistence.QueryFlowBlock;
import persistence.RoomQuery;

public final class FavouriteDaoImpl implements FavouriteDao {
    /**
     * Created once in the constructor and read directly by the callables, so every call made
     * through this DAO shares these objects.
     */
    public final FavouriteInsertAdapter favouriteInsertAdapter;
    public final FavouriteDeleteAdapter favouriteDeleteAdapter;
    public final TaskDatabase_Impl database;
    public final FavouriteDeleteStatement deleteStatement;
    public final FavouriteUpdateStatement updateStatement;

    public FavouriteDaoImpl(final TaskDatabase_Impl database) {
        this.database = database;
        this.favouriteInsertAdapter = new FavouriteInsertAdapter(database);
        this.favouriteDeleteAdapter = new FavouriteDeleteAdapter(database);
        // Variant 0 selects the favourite_table forms of the shared statements: delete by url, and
        // set name and url where the url matches.
        this.deleteStatement = new FavouriteDeleteStatement(database, 0);
        this.updateStatement = new FavouriteUpdateStatement(database, 0);
    }
    
    @Override
    public Object deleteFavourite(FavouriteData favouriteData, Continuation continuation) {
        // No database work happens in this method; it lives in the callable passed with the
        // continuation to RoomCoroutines.execute.
        FavouriteDeleteCallable callable = new FavouriteDeleteCallable(this, favouriteData, 0);
        return RoomCoroutines.execute(database, callable, continuation);
    }
    
    @Override
    public Object insertFavourite(FavouriteData favouriteData, Continuation continuation) {
        FavouriteInsertCallable callable = new FavouriteInsertCallable(this, favouriteData);
        return RoomCoroutines.execute(database, callable, continuation);
    }
    
    @Override
    public Object insertFavourites(ArrayList arrayList, Continuation continuation) {
        FavouriteListInsertCallable callable = new FavouriteListInsertCallable(this, arrayList);
        return RoomCoroutines.execute(database, callable, continuation);
    }

    @Override
    public Object updateBookmark(String str, String str2, String str3, Continuation favouriteDaoSafeUpdateContinuation) {
        // Arguments reach the callable as (str2, str, str3). In the statement's placeholder order,
        // str2 becomes the new name, str the new url, and str3 the url matched in WHERE.
        BookmarkUpdateCallable bookmarkUpdateCallable = new BookmarkUpdateCallable(this, str2, str, str3, 0);
        return RoomCoroutines.execute(database, bookmarkUpdateCallable, favouriteDaoSafeUpdateContinuation);
    }

    @Override
    public Object safeUpdateBookmark(String str, String str2, String str3, Continuation updateBookmarkCoroutine) {
        // Delegates to the interface's default implementation with this DAO as receiver.
        // FavouriteDaoSafeUpdateContinuation holds that implementation's state between
        // suspensions.
        return FavouriteDao.DefaultImpls.safeUpdateBookmark(this, str, str2, str3, updateBookmarkCoroutine);
    }

    @Override
    public BlockFlow searchFavourites(final String s) {
        // The search text is concatenated between % wildcards, so s matches anywhere in name. Any
        // % or _ inside s also acts as a wildcard. Rows are ordered with important ones first, and
        // newest created first within each group.
        final RoomQuery query = RoomQuery.obtain("SELECT * FROM favourite_table WHERE name LIKE '%' || ?|| '%' ORDER BY important DESC , created DESC", 1);
        // With a null s, '%' || NULL || '%' evaluates to NULL, and name LIKE NULL matches no row,
        // so the result is empty.
        if (s == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(s, 1);
        }
        // The flow block is given favourite_table as its table list. The query callable recycles
        // the RoomQuery in its finalize rather than after each run.
        final String[] array = { "favourite_table" };
        final FavouriteQueryCallable callable = new FavouriteQueryCallable(this, query);
        final TaskDatabase_Impl database = this.database;
        return new BlockFlow<>(new QueryFlowBlock(database, array, callable, null));
    }
}
