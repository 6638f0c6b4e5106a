package tracing;

import androidx.tracing.Trace;

/** androidx.tracing.Trace under the name AppInitializer uses. */
public final class Tracing {
    private Tracing() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
