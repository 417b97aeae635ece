// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): the settings of
// one barcode type.
package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.data.Symbology

class SymbologySettings internal constructor(val symbology: Symbology) {
    var isEnabled: Boolean = false
    var isColorInvertedEnabled: Boolean = false
}
