package app.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's bottom sheets (the exit sheet): a material bottom sheet dialog fragment. */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment()
