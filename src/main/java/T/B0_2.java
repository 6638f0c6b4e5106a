package T;

import android.view.View;

import viewbinding.ViewBindings;

/** R8-merged statics: d = ViewBindings.findChildViewById(root, id). */
public final class B0_2 {
    private B0_2() {
    }

    public static View d(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
