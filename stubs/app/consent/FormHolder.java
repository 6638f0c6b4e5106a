// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
package app.consent;

import android.os.Handler;

public final class FormHolder {
    public final Handler handler;
    public final FormLoader loader;

    public FormHolder(Handler handler, FormLoader loader) {
        this.handler = handler;
        this.loader = loader;
    }
}
