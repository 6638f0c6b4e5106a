package textfield;

import android.widget.EditText;

/**
 * Stand-in for material's package-private PasswordToggleEndIconDelegate (TextInputLayout's
 * password toggle end icon), only as far as MenuActionListener's branch for it uses it.
 */
public class PasswordToggleDelegate {
    public EditText editText;

    public void refreshState() {
    }
}
