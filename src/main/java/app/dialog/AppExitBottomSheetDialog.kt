/*
 * Bottom sheet that asks the user to confirm leaving the app. In onAttach it finds who to tell
 * about the exit: the host activity or the parent fragment. When the view is created, a view
 * supplied by the caller is moved into the sheet's layout. A back press then dismisses the sheet
 * and reports the exit as confirmed. On dismiss the layout is emptied so that view is released
 * again.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.binding.ExitBottomSheetBinding
import app.crash.CrashReporter
import com.prilanix.playback.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class AppExitBottomSheetDialog : BaseBottomSheetDialog() {

    internal var exitInteraction: AppExitInteraction? = null
    private lateinit var binding: ExitBottomSheetBinding
    /**
     * Must be set before onViewCreated runs; setting it later has no effect on the sheet that is
     * already shown.
     */
    var contentView: View? = null
    interface AppExitInteraction {
        fun onExitConfirmed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment. If neither implements the interface,
        // any value assigned before attach is kept.
        exitInteraction = when {
            context is AppExitInteraction -> context
            parentFragment is AppExitInteraction -> parentFragment as AppExitInteraction
            else -> exitInteraction
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.exit_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ExitBottomSheetBinding.bind(view)
        // Moves the supplied view out of its old parent into this sheet's container.
        contentView?.let { v ->
            try {
                (v.parent as? ViewGroup)?.removeView(v)
                binding.layout.apply {
                    removeAllViews()
                    addView(v)
                }
            } catch (e: Exception) {
                // If moving the view fails, the error is recorded and the sheet still opens,
                // possibly with an empty layout.
                CrashReporter.get().record(e)
            }
        }

        binding.button.setOnClickListener(ExitClickListener(this, 0))

        (requireDialog() as BottomSheetDialog).onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back is treated as confirming the exit, not as cancelling it. The sheet is dismissed
            // before the callback runs.
            dismiss()
            exitInteraction?.onExitConfirmed()
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Detaches the supplied view so it can be added to a parent again later.
        binding.layout.removeAllViews()
    }
}
