/*
 * Immutable request value carrying an ads SDK name and whether to record an observation. The
 * no-argument constructor supplies an empty name and false. equals and hashCode both compare the
 * two fields.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequest {

    public final static class Builder {
    }

    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public TopicsRequest() {
        this("", false);
    }

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        // A null name throws here, so adsSdkName is never null and hashCode can call it without a
        // check.
        Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");

        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TopicsRequest)) return false;

        TopicsRequest other = (TopicsRequest) obj;
        return Intrinsics.areEqual(this.adsSdkName, other.adsSdkName) && this.shouldRecordObservation == other.shouldRecordObservation;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For "ab" with
        // true, (97*31+98)*31+1231 = 3105*31+1231 = 97486.
        return this.adsSdkName.hashCode() * 31 + (this.shouldRecordObservation ? 1231 : 1237);
    }
}
