// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (What the form's page calls back through.)
package app.consent;

public final class ConsentJsBridge {
}
