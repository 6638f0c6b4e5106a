/*
 * Immutable value for one topic code plus its taxonomy and model versions. equals and hashCode
 * both use all three fields, so two instances match only when the code and both versions match.
 */
package app.topics;

public final class Topic {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    /**
     * Arguments come in the order code, taxonomy version, model version. This differs from the
     * field order and from toString's order.
     */
    public Topic(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Topic { ")
                .append("TaxonomyVersion=").append(this.taxonomyVersion)
                .append(", ModelVersion=").append(this.modelVersion)
                .append(", TopicCode=").append(this.topicCode)
                .append(" }");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Topic)) return false;

        Topic other = (Topic) obj;
        return this.taxonomyVersion == other.taxonomyVersion
                && this.modelVersion == other.modelVersion
                && this.topicCode == other.topicCode;
    }

    @Override
    public int hashCode() {
        // Combines the fields by multiplying by 31 at each step, the same fields equals compares.
        // Taxonomy 1, model 2 and code 3 give (31*1+2)*31+3 = 1026.
        int result = Long.hashCode(this.taxonomyVersion);
        result = 31 * result + Long.hashCode(this.modelVersion);
        result = 31 * result + this.topicCode;
        return result;
    }
}
