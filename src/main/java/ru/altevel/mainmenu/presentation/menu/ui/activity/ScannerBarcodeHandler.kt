/*
 * Routes a barcode read by the camera, unchanged, into the scanners manager through
 * onBarcodeFromCamera.
 */
package ru.altevel.mainmenu.presentation.menu.ui.activity

import ru.zenlalio.qasl_reader_lib.IScannersManager

/** Handles barcodes from camera. */
private class ScannerBarcodeHandler(private val scannersManager: IScannersManager) : (String) -> Unit {
    override fun invoke(barcode: String) {
        scannersManager.onBarcodeFromCamera(barcode)
    }
}
