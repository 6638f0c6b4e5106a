package I;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The minified androidx.core.content.ContextCompat; b_2.a = getColor(context, id). */
public final class a_2 {
    private a_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
