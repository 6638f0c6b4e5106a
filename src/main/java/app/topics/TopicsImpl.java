/*
 * Subclass of k that turns a TopicsRequest into the platform GetTopicsRequest, copying the SDK
 * name and the record-observation flag.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import F0.k;

import app.adservices.AdServicesRequests;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsImpl extends k {
    public TopicsImpl(TopicsManager topicsManager) {
        super(topicsManager);
    }

    @Override
    public GetTopicsRequest y(TopicsRequest topicsRequest) {
        Intrinsics.checkNotNullParameter(topicsRequest, "request");

        GetTopicsRequest.Builder builder = AdServicesRequests.createTopicsRequestBuilder();

        GetTopicsRequest request = builder
                .setAdsSdkName(topicsRequest.adsSdkName)
                .setShouldRecordObservation(topicsRequest.shouldRecordObservation)
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "Builder()\n            .s\u2026ion)\n            .build()");

        return request;
    }
}
