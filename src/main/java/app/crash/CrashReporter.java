package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Records a non-fatal exception to Crashlytics (FirebaseCrashlytics.getInstance(), which needs an
 * initialized FirebaseApp).
 */
public final class CrashReporter {
    private final FirebaseCrashlytics crashlytics;

    private CrashReporter(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    public static CrashReporter get() {
        return new CrashReporter(FirebaseCrashlytics.getInstance());
    }

    public void record(Throwable throwable) {
        crashlytics.recordException(throwable);
    }
}
