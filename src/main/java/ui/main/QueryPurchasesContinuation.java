/*
 * Continuation that carries the suspended state of MainActivity2's queryPurchases. On resume it
 * stores the incoming result, sets the top bit of state and calls processPurchases again with
 * itself.
 */
package ui.main;

import com.prilanix.playback.presentation.main_activity_2.MainActivity2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.prilanix.playback.presentation.main_activity_2.MainActivity2", f = "MainActivity2.kt", l = {101, 143}, m = "queryPurchases")
public final class QueryPurchasesContinuation extends ContinuationImpl {
    public MainActivity2 mainActivity;
    public final MainActivity2 activity;
    public Object result;
    public int state;

    public QueryPurchasesContinuation(MainActivity2 mainActivity2, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits; for example,
        // state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.activity.processPurchases(this);
    }
}
