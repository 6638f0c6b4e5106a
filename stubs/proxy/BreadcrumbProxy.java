// Stand-in for Firebase Crashlytics' internal breadcrumb proxy, under the name CrashlyticsCallbacks
// uses: the current handler and the events queued while it is deferred.
package proxy;

import java.util.ArrayList;
import java.util.List;

import breadcrumbs.Breadcrumb;
import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.DeferredBreadcrumbHandler;

public class BreadcrumbProxy {
    public volatile BreadcrumbHandler handler = new DeferredBreadcrumbHandler();
    public final List<Breadcrumb> pending = new ArrayList<>();
}
