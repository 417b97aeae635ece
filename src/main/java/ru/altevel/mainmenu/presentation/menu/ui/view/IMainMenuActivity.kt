/*
 * Screen contract: show a DataMatrix delete dialog wired to scan and cancel callbacks, then hide
 * it again.
 */
package ru.altevel.mainmenu.presentation.menu.ui.view

import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams

interface IMainMenuActivity {
    fun showDataMatrixDeleteDialog(
            paramsDataMatrix: DeleteDataMatrixDialogParams,
            scanAction: (data: String) -> Unit,
            cancelAction: () -> Unit
    )
    fun hideDeleteDataMatrixDialog()
}
