// Stand-in for an internal type of the User Messaging Platform (UMP, not served here), under the
// name the project's files use: where a form error came from.
package source;

public class ErrorSource {
}
