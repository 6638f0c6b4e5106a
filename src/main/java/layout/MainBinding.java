/*
 * Builds the main screen binding from views already looked up, passing every one unchanged to
 * app.databinding.MainBinding.
 */
package layout;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The binding of layout main as MainFragment2 builds it: app.databinding.MainBinding, which the
 * main screen's listeners take.
 */
public final class MainBinding extends app.databinding.MainBinding {
    public MainBinding(ConstraintLayout root, AppCompatImageView closeBanner, AppCompatImageView goPro,
            ImageView banner, ImageButton menu, ConstraintLayout favouriteLayout, TextInputEditText urlInput,
            ImageView bindingImage, LottieAnimationView bindingLottie, TasksBinding historyTasks,
            TasksBinding shortcutsTasks, TasksBinding defaultTasks, TextView exitTitle, TextView exitText) {
        // Argument order must match the superclass constructor, since the three TasksBinding rows
        // and the two TextViews share types and a swap would still compile.
        super(root, closeBanner, goPro, banner, menu, favouriteLayout, urlInput, bindingImage, bindingLottie,
                historyTasks, shortcutsTasks, defaultTasks, exitTitle, exitText);
    }
}
