/*
 * Holds the views of one list row. The root card is also exposed as cardView, and the check box,
 * thumbnail and two texts are found under it by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.prilanix.playback.R;

import layout.Bindings;

/** View binding of layout bookmark_list_item: a favourite or history row; cardView is its root. */
public final class BookmarkListItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialCardView cardView;
    public final CheckBox checkBox;
    public final ImageView thumbnail;
    public final TextView subtitle;
    public final TextView title;

    public BookmarkListItemBinding(MaterialCardView root, CheckBox checkBox, ImageView thumbnail, TextView subtitle,
            TextView title) {
        this.root = root;
        // The same object as root, kept under a second name for the code that uses cardView.
        this.cardView = root;
        this.checkBox = checkBox;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static BookmarkListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand when attachToParent is true; parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.bookmark_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BookmarkListItemBinding bind(View rootView) {
        // Fails with ClassCastException if the root is not a MaterialCardView, or with
        // Bindings.find's NullPointerException if a child id is missing.
        return new BookmarkListItemBinding((MaterialCardView) rootView, Bindings.find(rootView, R.id.checkBox),
                Bindings.find(rootView, R.id.thumbnail), Bindings.find(rootView, R.id.subtitle),
                Bindings.find(rootView, R.id.title));
    }
}
