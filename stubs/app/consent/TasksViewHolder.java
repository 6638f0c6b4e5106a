// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (Where the app's one consent component is kept.)
package app.consent;

import android.app.Application;
import android.content.Context;

public final class TasksViewHolder {
    private static ConsentComponent component;

    private TasksViewHolder() {
    }

    /** The consent component of the context's application (made anew for a new application). */
    public static synchronized ConsentComponent of(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (component == null || component.application != application) {
            component = new ConsentComponent(application);
        }
        return component;
    }
}
