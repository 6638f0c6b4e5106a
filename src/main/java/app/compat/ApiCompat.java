/*
 * Each static method forwards one call to a framework API that exists only from API level 29.
 * Callers reach those calls through this class.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ApiCompat {
    public static void setCapturePolicy(AudioAttributes.Builder builder, int i ) {
        builder.setAllowedCapturePolicy(i);
    }

    public static void setGestureInsets(WindowInsets.Builder builder, Insets insets ) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    /**
     * The last two arguments are the default style attribute 2130968923 and default style resource
     * 0. They sit in the defStyleAttr and defStyleRes positions of the framework signature.
     */
    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 2130968923, 0);
    }
}
