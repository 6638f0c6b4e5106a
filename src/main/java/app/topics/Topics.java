/*
 * Wraps a list of Topic values and compares them as an unordered collection. equals needs equal
 * list sizes and equal sets, and hashCode hashes the set, so element order never matters.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class Topics {
    public final List topics;

    public Topics(List<Topic> topics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.topics = topics;
    }

    @Override
    public String toString() {
        return "Topics=" + topics;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof Topics)) return false;

        // The size check alone does not compare counts per element. [A, A, B] and [A, B, B] have
        // the same size and the same set, so they compare equal.
        if (this.topics.size() != ((Topics) obj).topics.size()) return false;

        return (new HashSet(topics)).equals(new HashSet(((Topics) obj).topics));
    }

    @Override
    public int hashCode() {
        return Objects.hash(new HashSet(topics));
    }
}
