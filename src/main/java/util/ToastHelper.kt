package util

import android.content.Context
import android.widget.Toast

/** Short toasts for the main screen and the service. */
object ToastHelper {
    @JvmStatic
    fun show(context: Context, message: CharSequence?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
