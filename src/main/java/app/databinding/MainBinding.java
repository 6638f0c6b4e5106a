/*
 * Exposes layout main's views under two sets of names: one field per view id, filled from the
 * constructor's arguments, and alias fields that hold the same views under the names the screen's
 * code reads. bind finds each id through Bindings.find, wraps the three task rows with
 * TasksBinding.bind and passes everything to the constructor, which then fills the aliases and the
 * historyLayout wrapper. inflate inflates unattached, attaches only when asked, then binds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.prilanix.playback.R;

import layout.Bindings;
import layout.TasksBinding;

/**
 * View binding of layout main (MainFragment2). The now-playing banner (nowPlayingLayout) holds
 * the page's icon (bindingImage), title (banner_title) and address (banner_text), the play / pause
 * button (goPro) and the close button (closeBanner); the names its users read are set to those
 * views: nowPlaying and closeView are the banner, icon is the play / pause button.
 */
public class MainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeBanner;
    public final AppCompatImageView goPro;
    public final ImageView banner;
    public final ImageButton menu;
    public final ConstraintLayout favouriteLayout;
    public final TextInputEditText urlInput;
    public final ImageView bindingImage;
    public final LottieAnimationView bindingLottie;
    public final TasksBinding historyTasks;
    public final TasksBinding shortcutsTasks;
    public final TasksBinding defaultTasks;
    public final TextView exitTitle;
    public final TextView exitText;

    /**
     * Filled inside the constructor rather than passed in: all but nowPlayingLayout reuse views
     * held above, so each alias and its source name always refer to the same view object.
     */
    public final HistoryLayoutBinding historyLayout;
    public final View nowPlayingLayout;
    public final View nowPlaying;
    public final View closeView;
    public final ImageView icon;
    public final ImageView nowPlayingIconImageView;
    public final TextView nowPlayingArtistTextView;
    public final TextView nowPlayingUrlTextView;

    public MainBinding(ConstraintLayout root, AppCompatImageView closeBanner, AppCompatImageView goPro,
            ImageView banner, ImageButton menu, ConstraintLayout favouriteLayout, TextInputEditText urlInput,
            ImageView bindingImage, LottieAnimationView bindingLottie, TasksBinding historyTasks,
            TasksBinding shortcutsTasks, TasksBinding defaultTasks, TextView exitTitle, TextView exitText) {
        this.root = root;
        this.closeBanner = closeBanner;
        this.goPro = goPro;
        this.banner = banner;
        this.menu = menu;
        this.favouriteLayout = favouriteLayout;
        this.urlInput = urlInput;
        this.bindingImage = bindingImage;
        this.bindingLottie = bindingLottie;
        this.historyTasks = historyTasks;
        this.shortcutsTasks = shortcutsTasks;
        this.defaultTasks = defaultTasks;
        this.exitTitle = exitTitle;
        this.exitText = exitText;
        // Copies the historyTasks row's views into a second binding object, so historyLayout and
        // historyTasks reach identical views.
        this.historyLayout = new HistoryLayoutBinding(historyTasks);
        // The only lookup done in the constructor; it searches from the root argument, so a
        // MainBinding built directly must get the layout's real root for the banner to be found.
        this.nowPlayingLayout = Bindings.find(root, R.id.nowPlayingLayout);
        // Must follow the nowPlayingLayout assignment, since a final field cannot be read before
        // it is assigned.
        this.nowPlaying = nowPlayingLayout;
        this.closeView = nowPlayingLayout;
        this.icon = goPro;
        this.nowPlayingIconImageView = bindingImage;
        // exitTitle and exitText receive the banner_title and banner_text views in bind, so these
        // two names reach the banner's title and address text.
        this.nowPlayingArtistTextView = exitTitle;
        this.nowPlayingUrlTextView = exitText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's ConstraintLayout root that bind casts;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        // The arguments must keep the constructor's order: the last two lookups land in exitTitle
        // and exitText, which become the now-playing artist and url views, so swapping them swaps
        // the banner's title and address.
        return new MainBinding((ConstraintLayout) rootView,
                Bindings.find(rootView, R.id.closeBanner),
                Bindings.find(rootView, R.id.goPro),
                Bindings.find(rootView, R.id.banner),
                Bindings.find(rootView, R.id.menu),
                Bindings.find(rootView, R.id.favouriteLayout),
                Bindings.find(rootView, R.id.urlInput),
                Bindings.find(rootView, R.id.bindingImage),
                Bindings.find(rootView, R.id.bindingLottie),
                TasksBinding.bind(Bindings.find(rootView, R.id.historyTasks)),
                TasksBinding.bind(Bindings.find(rootView, R.id.shortcutsTasks)),
                TasksBinding.bind(Bindings.find(rootView, R.id.defaultTasks)),
                Bindings.find(rootView, R.id.banner_title),
                Bindings.find(rootView, R.id.banner_text));
    }
}
