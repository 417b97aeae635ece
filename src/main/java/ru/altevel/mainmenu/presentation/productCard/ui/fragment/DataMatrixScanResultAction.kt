/*
 * Wraps a callback as a (String) -> Unit function object that passes each scanner result straight
 * to it.
 */
package ru.altevel.mainmenu.presentation.productCard.ui.fragment

internal class DataMatrixScanResultAction(
    private val dataMatrixReceivedAction: (dataMatrix: String) -> Unit
) : (String) -> Unit {
    override fun invoke(scannerResult: String) {
        dataMatrixReceivedAction(scannerResult)
    }
}
