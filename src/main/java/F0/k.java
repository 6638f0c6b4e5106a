package F0;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import app.topics.TopicsRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * The adservices TopicsManager over the platform's: holds the platform manager and turns a
 * project TopicsRequest into the platform's GetTopicsRequest (y); this base sets the SDK name only.
 */
public class k {
    public final TopicsManager mTopicsManager;

    public k(TopicsManager topicsManager) {
        this.mTopicsManager = topicsManager;
    }

    public GetTopicsRequest y(TopicsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return new GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build();
    }
}
