// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (The answer to a consent information update: its form status, 2 = no form available.)
package app.consent;

public final class ConsentResponse {
    public final int status;

    public ConsentResponse(int status) {
        this.status = status;
    }
}
