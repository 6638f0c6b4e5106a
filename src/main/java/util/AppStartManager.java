package util;

import android.app.Application;

/**
 * Built by MyApplication.onCreate for free users only (neither premium flag stored), with the
 * application it serves.
 */
public final class AppStartManager {
    public final Application application;

    public AppStartManager(Application application) {
        this.application = application;
    }
}
