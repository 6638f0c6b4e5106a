package app.notification;

/** Analytics events of the support screen; hands on to Analytics2. */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String name) {
        Analytics2.logEvent(name);
    }
}
