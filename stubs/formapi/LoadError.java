// Stand-in for com.google.android.ump.FormError (the User Messaging Platform is not served here),
// under the name the project's consent code uses.
package formapi;

import com.google.android.ump.FormError;

public class LoadError extends FormError {
    public LoadError(int errorCode, String message) {
        super(errorCode, message);
    }
}
