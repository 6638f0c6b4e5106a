package app.dialog

import android.view.View

/** The exit sheet's button (kind 0): closes the sheet and confirms the exit to its host. */
class ExitClickListener(private val dialog: AppExitBottomSheetDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        dialog.exitInteraction?.onExitConfirmed()
    }
}
