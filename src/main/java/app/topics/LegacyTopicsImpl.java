/*
 * Subclass of k that passes the TopicsManager to k's constructor and adds nothing else.
 */
package app.topics;

import android.adservices.topics.TopicsManager;

import F0.k;

public final class LegacyTopicsImpl extends k {
    public LegacyTopicsImpl(TopicsManager topicsManager) {
        super(topicsManager);
    }
}
