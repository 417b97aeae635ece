// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): take only the
// codes within a radius of the point of interest.
package com.belritra.datacapture.core.area

import com.belritra.datacapture.core.common.geometry.FloatWithUnit

data class RadiusLocationSelection(val radius: FloatWithUnit) : LocationSelection
