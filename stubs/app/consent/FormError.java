// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (An internal form error: log() writes it to the log and gives the public error.)
package app.consent;

import android.util.Log;

import formapi.LoadError;

public final class FormError {
    public final String message;
    public final int code;

    public FormError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public LoadError log() {
        Log.w("UserMessagingPlatform", message);
        return new LoadError(code, message);
    }
}
