package app.adservices;

public final class WebRequests {
    /**
     * Does nothing and has no side effects, like DeletionRequests.clearDeletionRequest.
     */
    public static void clearWebRequests() {
    }
}
