/*
 * Sets a SearchBar's handwriting bounds offsets: f for left, f2 for right, and zero for top and
 * bottom.
 */
package app.topics;

import com.google.android.material.search.SearchBar;

public final class SearchBarHelper
{
    public static void setHandwritingOffsets(SearchBar m, float f, float f2) {
        m.setHandwritingBoundsOffsets(f, 0.0f, f2, 0.0f);
    }
}
