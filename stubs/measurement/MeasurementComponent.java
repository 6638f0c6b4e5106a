// Stand-in for an internal class of Google Analytics for Firebase / measurement (not served here),
// under the name the project's files use; it holds only what they read and call.
package measurement;

public class MeasurementComponent {
}
