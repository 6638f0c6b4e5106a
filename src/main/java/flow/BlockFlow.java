package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import persistence.QueryFlowBlock;

/** The flow built from a block (kotlinx.coroutines.flow.Flow): collecting runs the block's flow. */
public final class BlockFlow<T> implements Flow<T> {
    public final Flow<T> flow;

    public BlockFlow(QueryFlowBlock<T> block) {
        this.flow = block.flow;
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
