// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): the settings of
// a barcode capture: the barcode types, the duplicate filter, the location selection.
package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.area.LocationSelection
import com.belritra.datacapture.core.time.TimeInterval

class BarcodeCaptureSettings {

    private val symbologies = mutableMapOf<Symbology, SymbologySettings>()

    var codeDuplicateFilter: TimeInterval = TimeInterval.seconds(0f)

    var locationSelection: LocationSelection? = null

    fun enableSymbology(symbology: Symbology, enabled: Boolean) {
        getSymbologySettings(symbology).isEnabled = enabled
    }

    fun getSymbologySettings(symbology: Symbology): SymbologySettings =
        symbologies.getOrPut(symbology) { SymbologySettings(symbology) }
}
