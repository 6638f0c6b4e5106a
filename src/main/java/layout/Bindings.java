package layout;

import android.view.View;

/**
 * The lookup the hand-written bindings share: the view with the id under the root, or
 * NullPointerException("Missing required view with ID: ...") as a generated binding throws.
 */
public final class Bindings {
    private Bindings() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
