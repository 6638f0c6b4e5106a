package fragments;

import androidx.fragment.app.Fragment;

/** androidx.fragment.app.Fragment under the name the favourite screen's injecting base uses. */
public abstract class BaseFragment extends Fragment {
    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
