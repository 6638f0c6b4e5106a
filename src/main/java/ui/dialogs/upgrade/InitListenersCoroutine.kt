/*
 * Feeds every event from the view model's eventsState into a UiStateCollector bound to the dialog.
 */
package ui.dialogs.upgrade

internal suspend fun initListenersCoroutine(dialog: UpgradeBottomSheetDialog) {
    dialog.viewModel.eventsState.collect(UiStateCollector(dialog))
}
