// Stand-in for a Firebase Crashlytics internal (a breadcrumb event), under the name
// CrashlyticsCallbacks uses; Crashlytics' internals are no part of the app.
package breadcrumbs;

public class Breadcrumb {
}
