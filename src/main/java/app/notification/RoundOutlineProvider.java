package app.notification;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clips to the view's full bounds with rounded corners. A radius of 0 gives a plain rectangle.
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final float cornerRadius;

    public RoundOutlineProvider(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        // Get the width and height of the view
        int width = view.getWidth();
        int height = view.getHeight();
        // Set the outline to a rectangle with rounded corners
        outline.setRoundRect(0, 0, width, height, cornerRadius);
    }
}
