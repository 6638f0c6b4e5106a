package h5;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/** R8's name for Hilt's ActivityComponentManager; f is generatedComponent(). */
public final class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    public Object f() {
        return generatedComponent();
    }
}
