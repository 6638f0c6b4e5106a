package h5;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** R8's name for Hilt's FragmentContextWrapper (see hilt.FragmentContextWrapper). */
public final class f_2 extends hilt.FragmentContextWrapper {
    public f_2(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public f_2(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
