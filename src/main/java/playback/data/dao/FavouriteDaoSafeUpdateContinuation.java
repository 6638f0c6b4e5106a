/*
 * Holds the suspended state of the default safeUpdateBookmark implementation: the DAO, the strings
 * it works on, the last resumed result and a state label. On resume it stores the result, sets the
 * label's top bit and re-enters that implementation with itself as the continuation.
 */
package playback.data.dao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.prilanix.playback.data.databse.dao.FavouriteDao$DefaultImpls", f = "FavouriteDao.kt", l = {45, 46}, m = "safeUpdateBookmark")
public final class FavouriteDaoSafeUpdateContinuation extends ContinuationImpl {
    public String name;
    public String newUrl;
    public Object result;

    public String url;
    public int label;
    public FavouriteDao dao;

    public FavouriteDaoSafeUpdateContinuation() {
        super(null);
        throw null;
    }

    public FavouriteDaoSafeUpdateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
        // they were. For example, a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Every argument except the continuation is null, so besides result the fields above are
        // the only state passed back in.
        return FavouriteDao.DefaultImpls.safeUpdateBookmark(null, null, null, null, this);
    }
}
