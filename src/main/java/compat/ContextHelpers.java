package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx.core.content.ContextCompat helpers: ColorResolver.getColor hands on to ContextCompat.getColor. */
public final class ContextHelpers {
    private ContextHelpers() {
    }

    public static final class ColorResolver {
        private ColorResolver() {
        }

        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
