// Stand-in for Firebase Crashlytics' internal report sender, under the name CrashlyticsCallbacks
// uses.
package reports;

public class ReportSender {
}
