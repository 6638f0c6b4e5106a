package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;

import q.P_2;

import app.main.menu.MenuItemListener;

import app.notification.PlaybackPrefs;

/**
 * Builds the overflow popup for the fragment and hides the pro item when either stored flag is
 * set.
 */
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
        P_2 popup = new P_2(context, view);
        androidx.appcompat.view.menu.f_2 menu = popup.a;
        new o.f_2(context).inflate(2131689472, menu);
        MenuItem proItem = menu.findItem(2131361866);
        SharedPreferences sharedPreferences = PlaybackPrefs.prefs;
        // Reading prefs before PlaybackPrefs assigns them throws an uninitialized-property error,
        // not a null pointer.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPref");
            throw null;
        }
        // Either flag being true hides the pro item; both false leave it visible as inflated.
        if (sharedPreferences.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false)) {
            proItem.setVisible(false);
        } else {
            SharedPreferences sharedPreferences2 = PlaybackPrefs.prefs;
            if (sharedPreferences2 != null) {
                if (sharedPreferences2.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false)) {
                    proItem.setVisible(false);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPref");
                throw null;
            }
        }
        // Item selections are routed back to the same fragment.
        popup.d = new MenuItemListener(self);
        // Shows the popup anchored to the clicked view
        androidx.appcompat.view.menu.i_2 helper = popup.c;
        if (!helper.b()) {
            // A helper without an anchor view throws instead of showing nothing.
            if (helper.e != null) {
                helper.d(0, 0, false, false);
            } else {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        }
    }
}
