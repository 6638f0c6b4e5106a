/*
 * Wraps a context in a theme overlay read from a view's attributes. wrapContext reads the overlay
 * from styleAttrs and returns the context unchanged when it is zero or already the context's
 * theme. Otherwise it wraps the context in a ContextThemeWrapper for that overlay and also applies
 * a style read from the first entry of themeAttrs, falling back to the second.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlay {
    public static final int[] themeAttrs = new int[] {16842752, 2130969839};
    public static final int[] styleAttrs = new int[] {2130969407};

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        boolean alreadyThemed = false;
        int themeOverlayId = styledAttrs.getResourceId(0, 0);
        // The TypedArray is recycled right after the one read, since reading it after recycle is
        // invalid.
        styledAttrs.recycle();
        // Skipping an identical overlay keeps the same theme from being wrapped again on every
        // call.
        if (context instanceof ContextThemeWrapper && themeOverlayId == ((ContextThemeWrapper) context).getThemeResId()) {
            alreadyThemed = true;
        }

        if (themeOverlayId == 0 || alreadyThemed) {
            return context;
        } else {
            ContextThemeWrapper overlayContext = new ContextThemeWrapper(context, themeOverlayId);
            TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
            int targetThemeResId = a.getResourceId(0, 0);
            int fallbackThemeResId = a.getResourceId(1, 0);
            a.recycle();
            // Example: a first value of 0 and a second of X applies X; if both are 0, no style is
            // applied and the bare overlay wrapper is returned.
            int appliedThemeResId = targetThemeResId != 0 ? targetThemeResId : fallbackThemeResId;
            if (appliedThemeResId != 0) {
                // force set to true lets this style override attributes the overlay has already
                // set.
                overlayContext.getTheme().applyStyle(appliedThemeResId, true);
            }

            return (Context) overlayContext;
        }
    }
}
