package notification

import android.content.Context
import android.view.View
import app.notification.AppActionsKt

/** Hides the soft keyboard shown for view; hands on to AppActionsKt.hideKeyboard. */
fun Context.hideKeyboard(view: View) {
    AppActionsKt.hideKeyboard(this, view)
}
