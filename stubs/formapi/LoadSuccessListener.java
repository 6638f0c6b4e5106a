// Stand-in for UserMessagingPlatform.OnConsentFormLoadSuccessListener (the User Messaging Platform
// is not served here), under the name the project's consent code uses.
package formapi;

public interface LoadSuccessListener {
    void onLoadSuccess(ConsentForm form);
}
