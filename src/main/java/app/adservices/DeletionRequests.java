/*
 * Static holder for clearDeletionRequest, which takes no arguments and returns nothing.
 */
package app.adservices;

public final class DeletionRequests {
    public static void clearDeletionRequest() {
    }
}
