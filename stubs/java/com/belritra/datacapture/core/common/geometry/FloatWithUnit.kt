// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): a measure with
// its unit.
package com.belritra.datacapture.core.common.geometry

data class FloatWithUnit(val value: Float, val unit: MeasureUnit)
