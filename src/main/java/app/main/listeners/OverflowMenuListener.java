/*
 * Builds and shows the overflow popup menu anchored on the clicked view. It inflates app_menu,
 * hides the pro entry when either of two stored preference flags is true, and sends item clicks to
 * a MenuItemListener bound to the fragment.
 */
package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;

import androidx.appcompat.widget.PopupMenu;

import app.main.menu.MenuItemListener;

import app.notification.PlaybackPrefs;

import com.prilanix.playback.R;

public final class OverflowMenuListener implements View.OnClickListener {
    public final MainFragment2 fragment;

    public OverflowMenuListener(MainFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment2 self = fragment;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNull(view);
        Context context = view.getContext();
        PopupMenu popup = new PopupMenu(context, view);
        android.view.Menu menu = popup.getMenu();
        popup.getMenuInflater().inflate(R.menu.app_menu, menu);
        MenuItem proItem = menu.findItem(R.id.action_pro);
        // PlaybackPrefs.mPref must be set before the menu opens; while it is null the Kotlin
        // runtime throws UninitializedPropertyAccessException naming mPref.
        SharedPreferences sharedPreferences = PlaybackPrefs.mPref;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPref");
            throw null;
        }
        // Either flag being true hides the pro item; both default to false when absent, which
        // leaves it visible. The second flag is read only when the first is false.
        if (sharedPreferences.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false)) {
            proItem.setVisible(false);
        } else {
            SharedPreferences sharedPreferences2 = PlaybackPrefs.mPref;
            if (sharedPreferences2 != null) {
                if (sharedPreferences2.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false)) {
                    proItem.setVisible(false);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPref");
                throw null;
            }
        }
        // Each selection goes to a MenuItemListener holding this fragment.
        popup.setOnMenuItemClickListener(new MenuItemListener(self));
        // Shows the popup anchored to the clicked view
        popup.show();
    }
}
