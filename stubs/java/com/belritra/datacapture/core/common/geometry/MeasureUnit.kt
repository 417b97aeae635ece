// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): units of a
// measure on the preview.
package com.belritra.datacapture.core.common.geometry

enum class MeasureUnit {
    PIXEL,
    DIP,
    FRACTION
}
