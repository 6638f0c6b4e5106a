package util;

import app.notification.Analytics2;

/** Analytics events of the main screen; hands on to Analytics2. */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String name) {
        Analytics2.logEvent(name);
    }
}
