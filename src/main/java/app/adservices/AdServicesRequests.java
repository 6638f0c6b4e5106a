/*
 * Static helpers: one returns a new topics request builder, and the other constructs a deletion
 * request builder without returning it.
 */
package app.adservices;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;

public final class AdServicesRequests {
    public static GetTopicsRequest.Builder createTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }
}
