/*
 * Runs the supplied cancel action first, then clears the activity's deleteDataMatrixDialog
 * reference by setting it to null.
 */
package ru.altevel.mainmenu.presentation.menu.ui.activity

/**
 * Callback for removing dialog from MainMenuActivity.
 */
private class DataMatrixDeleteCancelAction(
    private val cancelAction: () -> Unit,
    private val activity: BaseMainMenuActivity,
) : () -> Unit {
    override fun invoke() {
        cancelAction()
        activity.deleteDataMatrixDialog = null
    }
}
