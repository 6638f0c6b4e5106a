package T;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * The minified androidx.core.view.MenuProvider, with its methods under their minified names:
 * c = onCreateMenu, a = onMenuItemSelected, b = onPrepareMenu, d = onMenuClosed; hands on to it.
 */
public interface s_2 extends MenuProvider {
    void c(Menu menu, MenuInflater menuInflater);

    boolean a(MenuItem menuItem);

    void b(Menu menu);

    void d(Menu menu);

    @Override
    default void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        c(menu, menuInflater);
    }

    @Override
    default boolean onMenuItemSelected(MenuItem menuItem) {
        return a(menuItem);
    }

    @Override
    default void onPrepareMenu(Menu menu) {
        b(menu);
    }

    @Override
    default void onMenuClosed(Menu menu) {
        d(menu);
    }
}
