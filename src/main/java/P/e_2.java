package P;

import android.os.OutcomeReceiver;

import androidx.core.os.OutcomeReceiverKt;

import kotlin.coroutines.Continuation;

/** The minified androidx.core.os ContinuationOutcomeReceiver: resumes the continuation with the outcome. */
public final class e_2<R, E extends Throwable> implements OutcomeReceiver<R, E> {
    private final OutcomeReceiver<R, E> receiver;

    public e_2(Continuation<? super R> continuation) {
        this.receiver = OutcomeReceiverKt.asOutcomeReceiver(continuation);
    }

    @Override
    public void onResult(R result) {
        receiver.onResult(result);
    }

    @Override
    public void onError(E error) {
        receiver.onError(error);
    }
}
