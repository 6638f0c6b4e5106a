package h5;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** R8's name for Hilt's FragmentComponentManager; b is findActivity(context), f is generatedComponent(). */
public final class e_2 extends FragmentComponentManager {
    public e_2(Fragment fragment) {
        super(fragment);
    }

    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }

    public Object f() {
        return generatedComponent();
    }
}
