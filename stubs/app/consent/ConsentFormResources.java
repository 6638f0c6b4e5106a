// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (A form's page, as the network would send it.)
package app.consent;

public final class ConsentFormResources {
    public final String baseUrl;
    public final String data;

    public ConsentFormResources(String baseUrl, String data) {
        this.baseUrl = baseUrl;
        this.data = data;
    }
}
