package textfield;

import android.widget.EditText;

/**
 * Stand-in for material's package-private ClearTextEndIconDelegate (TextInputLayout's clear-text
 * end icon), only as far as MenuActionListener's branch for it uses it.
 */
public class ClearTextDelegate {
    public EditText editText;

    public void refreshState() {
    }
}
