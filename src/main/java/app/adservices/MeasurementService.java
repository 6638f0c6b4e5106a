package app.adservices;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceParams;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerParams;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/*
 * Measurement wrapper around [MeasurementManager].
 */
public abstract class MeasurementService {

    /**
     * Each suspending method hands a wrapper built from cont to the manager and then returns what
     * s() yields on that wrapper.
     */
    public static final class MeasurementServiceImpl extends MeasurementService {
        public final MeasurementManager measurementManager;

        /**
         * The manager is looked up once per instance, and every method below reuses it.
         */
        public MeasurementServiceImpl(Context context) {
            Object systemService = context.getSystemService(MeasurementManager.class);
            A5.k.d(systemService, "context.getSystemService\u2026:class.java\n            )");
            this.measurementManager = (MeasurementManager) systemService;
        }

        public Object deleteAll(
                DeletionRequest deletionParams, // unused
                Continuation<? super Unit> cont
        ) {
            new K5.h_2<>(1, X3.b_2.g(cont)).t();
            AdServicesRequests.createDeletionRequestBuilder();
            throw null;
        }

        public Object getMeasurementApiStatus(Continuation<? super Integer> cont) {
            K5.h_2 viewBackgroundScopeCoroutine = new K5.h_2<>(1, X3.b_2.g(cont));
            viewBackgroundScopeCoroutine.t();
            // Callbacks run on a new AdservicesExecutor created for each request.
            this.measurementManager.getMeasurementApiStatus(
                    new AdservicesExecutor(),
                    new P.e_2(viewBackgroundScopeCoroutine)
            );
            Object r_result = viewBackgroundScopeCoroutine.s();
            // Under the coroutine convention, the suspension marker tells the caller that the
            // result arrives later. Either branch returns the value unchanged.
            if (r_result == r5.a_2.COROUTINE_SUSPENDED) {
                return r_result;
            }
            return r_result;
        }

        public Object registerSource(
                Uri attributionSource,
                InputEvent inputEvent,
                Continuation<? super Unit> cont
        ) {
            K5.h_2 viewBackgroundScopeCoroutine = new K5.h_2<>(1, X3.b_2.g(cont));
            viewBackgroundScopeCoroutine.t();
            this.measurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    new AdservicesExecutor(),
                    new P.e_2(viewBackgroundScopeCoroutine)
            );
            Object r_result = viewBackgroundScopeCoroutine.s();
            // A suspended call passes the marker up. Otherwise the completed result is replaced by
            // n5.l_2.a, so callers never see the raw value.
            if (r_result == r5.a_2.COROUTINE_SUSPENDED) {
                return r_result;
            }
            return Unit.INSTANCE;
        }

        public Object registerTrigger(
                Uri attributionSource,
                Continuation<? super Unit> cont
        ) {
            K5.h_2 viewBackgroundScopeCoroutine = new K5.h_2<>(1, X3.b_2.g(cont));
            viewBackgroundScopeCoroutine.t();
            this.measurementManager.registerTrigger(
                    attributionSource,
                    new AdservicesExecutor(),
                    new P.e_2(viewBackgroundScopeCoroutine)
            );
            Object result = viewBackgroundScopeCoroutine.s();
            // Same contract as registerSource: the marker is passed up, and any other result
            // becomes n5.l_2.a.
            if (result == r5.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }

        public Object registerWebSource(
                WebSourceParams request, // unused
                Continuation<? super Unit> cont
        ) {
            new K5.h_2<>(1, X3.b_2.g(cont)).t();
            DeletionRequests.clearDeletionRequest();
            throw null;
        }

        public Object registerWebTrigger(
                WebTriggerParams request, // unused
                Continuation<? super Unit> cont
        ) {
            new K5.h_2<>(1, X3.b_2.g(cont)).t();
            WebRequests.clearWebRequests();
            throw null;
        }
    }
}
