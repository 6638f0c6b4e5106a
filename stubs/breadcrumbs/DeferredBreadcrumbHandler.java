// Stand-in for Firebase Crashlytics' internal handler that is used until the real one is ready,
// under the name CrashlyticsCallbacks uses: it drops the events.
package breadcrumbs;

public class DeferredBreadcrumbHandler implements BreadcrumbHandler {
    @Override
    public void handle(Breadcrumb event) {
    }
}
