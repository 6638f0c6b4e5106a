/*
 * Holds the edit form's views: name and url inputs with cancel and save buttons, all found by id
 * under a RelativeLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prilanix.playback.R;

import layout.Bindings;

/** View binding of layout edit_favourite: the name and url fields with cancel and save. */
public final class EditFavouriteBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView saveButton;
    public final TextInputEditText urlInput;
    public final TextInputEditText nameInput;

    /**
     * The fields are set once here and never reassigned; bind is the usual way to build one from a
     * view.
     */
    public EditFavouriteBinding(RelativeLayout root, AppCompatTextView cancelButton, AppCompatTextView saveButton,
            TextInputEditText urlInput, TextInputEditText nameInput) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.urlInput = urlInput;
        this.nameInput = nameInput;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static EditFavouriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand when attachToParent is true; parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.edit_favourite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditFavouriteBinding bind(View rootView) {
        // The root must be a RelativeLayout; a missing child id makes Bindings.find throw before
        // the binding is built.
        return new EditFavouriteBinding((RelativeLayout) rootView, Bindings.find(rootView, R.id.cancelButton),
                Bindings.find(rootView, R.id.saveButton), Bindings.find(rootView, R.id.urlInput),
                Bindings.find(rootView, R.id.nameInput));
    }
}
