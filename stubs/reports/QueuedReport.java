// Stand-in for Firebase Crashlytics' internal report with its session id, under the name
// CrashlyticsCallbacks uses.
package reports;

import java.io.File;

public class QueuedReport {
    private final String sessionId;
    private final File reportFile;

    public QueuedReport(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
