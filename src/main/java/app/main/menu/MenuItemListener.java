/*
 * Forwards each clicked overflow popup item, as its title string, to the fragment held since
 * construction.
 */
package app.main.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;

/**
 * The overflow popup's item clicks: the item's title goes to MainFragment2.onMenuItemSelected.
 */
public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MainFragment2 fragment;

    public MenuItemListener(MainFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // String.valueOf turns a null title into the text "null" instead of throwing.
        fragment.onMenuItemSelected(String.valueOf(item.getTitle()));
        // Returning true marks the click as handled.
        return true;
    }
}
