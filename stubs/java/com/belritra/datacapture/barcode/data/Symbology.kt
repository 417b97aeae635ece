// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): the barcode
// types the capture can read.
package com.belritra.datacapture.barcode.data

enum class Symbology {
    EAN13_UPCA,
    EAN8,
    QR,
    CODE11,
    CODE25,
    CODE32,
    DATA_MATRIX,
    CODE39,
    CODE128
}
