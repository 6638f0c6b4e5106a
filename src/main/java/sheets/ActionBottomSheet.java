package sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet of actions; MenuActionListener (action 1) closes it. */
public class ActionBottomSheet extends BottomSheetDialogFragment {
}
