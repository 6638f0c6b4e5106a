// Stand-in for Firebase Crashlytics' internal BreadcrumbHandler, under the name CrashlyticsCallbacks
// uses.
package breadcrumbs;

public interface BreadcrumbHandler {
    void handle(Breadcrumb event);
}
