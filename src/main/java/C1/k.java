package C1;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** The minified coroutine builders that the decompiled files call (launch$default, SupervisorJob); hands on to kotlinx.coroutines. */
public final class k {
    private k() {
    }

    /** launch$default: a null context or start takes the default, as the mask says. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job g(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }

    public static kotlinx.coroutines.CompletableJob a() {
        return SupervisorKt.SupervisorJob(null);
    }
}
