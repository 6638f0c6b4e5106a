/*
 * Bridges the platform MeasurementManager's callback-style calls into Kotlin suspending calls.
 * MeasurementServiceImpl looks the manager up once from a Context and keeps it for every call. In
 * each working call, the caller's continuation is wrapped in a cancellable continuation and passed
 * to the manager as an OutcomeReceiver, together with a new AdservicesExecutor. The method then
 * returns either the suspension marker, so the caller is resumed later by the receiver, or a value
 * already delivered. The wrapper must be made cancellable before it is handed to the manager.
 */
package app.adservices;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceParams;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerParams;

import kotlin.Unit;
import androidx.core.os.OutcomeReceiverKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.jvm.internal.Intrinsics;

/*
 * Measurement wrapper around [MeasurementManager].
 */
public abstract class MeasurementService {

    /**
     * Each suspending method hands a wrapper built from cont to the manager and then returns what
     * getResult() yields on that wrapper.
     */
    public static final class MeasurementServiceImpl extends MeasurementService {
        /**
         * Set once in the constructor and shared by every request this instance makes.
         */
        public final MeasurementManager measurementManager;

        public MeasurementServiceImpl(Context context) {
            Object systemService = context.getSystemService(MeasurementManager.class);
            // getSystemService(Class) returns null when the class is not an available system
            // service, so construction fails here instead of at the first request.
            Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026:class.java\n            )");
            this.measurementManager = (MeasurementManager) systemService;
        }

        public Object deleteAll(
                DeletionRequest deletionParams, // unused
                Continuation<? super Unit> cont
        ) {
            new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(cont), 1).initCancellability();
            AdServicesRequests.createDeletionRequestBuilder();
            throw null;
        }

        public Object getMeasurementApiStatus(Continuation<? super Integer> cont) {
            // intercepted() makes resumption go through the caller's dispatcher.
            // initCancellability must run before the wrapper is handed out, so that cancelling the
            // caller's job reaches it.
            CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(cont), 1);
            continuation.initCancellability();
            // The manager answers on AdservicesExecutor, and asOutcomeReceiver resumes the
            // continuation with the status on success or with the error as an exception.
            this.measurementManager.getMeasurementApiStatus(
                    new AdservicesExecutor(),
                    OutcomeReceiverKt.asOutcomeReceiver(continuation)
            );
            // getResult() yields the suspension marker while the receiver has not fired. If the
            // manager already answered, it yields the delivered value, or throws the delivered
            // error.
            Object r_result = continuation.getResult();
            if (r_result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return r_result;
            }
            return r_result;
        }

        public Object registerSource(
                Uri attributionSource,
                InputEvent inputEvent,
                Continuation<? super Unit> cont
        ) {
            CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(cont), 1);
            continuation.initCancellability();
            // The source Uri and the input event go to the manager unchanged. Completion or
            // failure arrives through the same receiver path as in getMeasurementApiStatus.
            this.measurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    new AdservicesExecutor(),
                    OutcomeReceiverKt.asOutcomeReceiver(continuation)
            );
            Object r_result = continuation.getResult();
            // A suspended call passes the marker up. Otherwise the completed result is replaced by
            // Unit.INSTANCE, so callers never see the raw value.
            if (r_result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return r_result;
            }
            return Unit.INSTANCE;
        }

        public Object registerTrigger(
                Uri attributionSource,
                Continuation<? super Unit> cont
        ) {
            CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(cont), 1);
            continuation.initCancellability();
            // Same bridging as registerSource, but only the trigger Uri is passed, with no input
            // event.
            this.measurementManager.registerTrigger(
                    attributionSource,
                    new AdservicesExecutor(),
                    OutcomeReceiverKt.asOutcomeReceiver(continuation)
            );
            Object result = continuation.getResult();
            // Same contract as registerSource: the marker is passed up, and any other result
            // becomes Unit.INSTANCE.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }

        public Object registerWebSource(
                WebSourceParams request, // unused
                Continuation<? super Unit> cont
        ) {
            new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(cont), 1).initCancellability();
            DeletionRequests.clearDeletionRequest();
            throw null;
        }

        public Object registerWebTrigger(
                WebTriggerParams request, // unused
                Continuation<? super Unit> cont
        ) {
            new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(cont), 1).initCancellability();
            WebRequests.clearWebRequests();
            throw null;
        }
    }
}
