package O2;

import com.google.android.gms.common.internal.Preconditions;

/**
 * R8's name for play-services-basement's Preconditions, kept for its callers: h = checkNotNull.
 */
public final class l_2 {
    private l_2() {
    }

    public static <T> T h(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
