/*
 * Checks two adservices wrappers from Java under Robolectric. The GetTopicsRequest that each
 * topics implementation hands back must carry the SDK name and the observation flag of the
 * TopicsRequest it was given. The measurement implementation must reach the platform manager.
 * Suspend functions are called directly with the ignored() continuation, so each result is
 * whatever the call returns or throws without suspending.
 */
package app.adservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.net.Uri;

import app.topics.LegacyTopicsImpl;
import app.topics.TopicsImpl;
import app.topics.TopicsRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Topics requests and measurement calls over the platform's adservices managers. */
@RunWith(RobolectricTestRunner.class)
public class AdServicesTest {
    /**
     * Java callers of a suspend function pass a Continuation as the last argument. This one has an
     * empty context and drops anything resumed into it, so a test sees only a value returned at
     * once or an exception thrown at once.
     */
    private static <T> Continuation<T> ignored() {
        return new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
            }
        };
    }

    @Test
    public void topicsRequestsBecomePlatformRequests() {
        TopicsManager manager = RuntimeEnvironment.getApplication().getSystemService(TopicsManager.class);
        GetTopicsRequest request = new TopicsImpl(manager).y(new TopicsRequest("sdk", false));
        assertEquals("sdk", request.getAdsSdkName());
        // The false given to TopicsRequest must come back as shouldRecordObservation().
        assertFalse(request.shouldRecordObservation());
        // The legacy implementation is checked with a different name, so a name carried over from
        // the first request would fail here.
        assertEquals("old", new LegacyTopicsImpl(manager).y(new TopicsRequest("old", false)).getAdsSdkName());
    }

    @Test
    public void measurementCallsReachThePlatformManager() {
        Context context = RuntimeEnvironment.getApplication();
        MeasurementService.MeasurementServiceImpl service = new MeasurementService.MeasurementServiceImpl(context);
        // No adservices process here: the platform answers "disabled" (0) and refuses registrations.
        assertEquals(0, service.getMeasurementApiStatus(ignored()));
        // The registration is refused by throwing at once, so assertThrows catches it without
        // anything having to resume the continuation.
        assertThrows(IllegalStateException.class,
                () -> service.registerTrigger(Uri.parse("https://example.com/t"), ignored()));
    }
}
