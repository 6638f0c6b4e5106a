/*
 * Holds the rating card's views: image, three texts, the rating bar and two buttons, all found
 * under the card view. The class is not final, so a binding whose layout includes the card can
 * extend it and pass the card view up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilanix.playback.R;

import layout.Bindings;

/**
 * View binding of layout rating_card: the card asking for a rating, with the upgrade button.
 * ActivityMainBinding, which includes the card, is one.
 */
public class RatingCardBinding implements ViewBinding {
    public final MaterialCardView card;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView summary;
    public final RatingBar ratingBar;
    public final MaterialButton actionButton;
    public final MaterialButton subscribeButton;

    /**
     * Protected so subclasses can pass the card view they found. The cast fails if the view passed
     * in is not a MaterialCardView.
     */
    protected RatingCardBinding(View cardView) {
        this.card = (MaterialCardView) cardView;
        this.image = Bindings.find(cardView, R.id.image);
        this.title = Bindings.find(cardView, R.id.title);
        this.subtitle = Bindings.find(cardView, R.id.subtitle);
        this.summary = Bindings.find(cardView, R.id.summary);
        this.ratingBar = Bindings.find(cardView, R.id.ratingBar);
        this.actionButton = Bindings.find(cardView, R.id.actionButton);
        this.subscribeButton = Bindings.find(cardView, R.id.subscribeButton);
    }

    @Override
    public View getRoot() {
        return card;
    }

    public static RatingCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand when attachToParent is true; parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.rating_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RatingCardBinding bind(View rootView) {
        return new RatingCardBinding(rootView);
    }
}
