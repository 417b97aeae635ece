/*
 * Function object that forwards each scanned code string unchanged to the supplied scan action.
 */
package ru.altevel.mainmenu.presentation.menu.ui.activity

/** Callback for scanned code. */
private class DataMatrixScanCallback(private val scanAction: (String) -> Unit) : (String) -> Unit {
    override fun invoke(scannedCode: String) {
        scanAction(scannedCode)
    }
}
