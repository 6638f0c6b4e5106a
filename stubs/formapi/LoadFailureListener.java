// Stand-in for UserMessagingPlatform.OnConsentFormLoadFailureListener (the User Messaging Platform
// is not served here), under the name the project's consent code uses.
package formapi;

public interface LoadFailureListener {
    void onLoadFailure(LoadError error);
}
