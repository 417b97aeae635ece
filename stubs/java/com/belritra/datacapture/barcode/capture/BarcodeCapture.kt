// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): the barcode
// capture mode of a capture context. It keeps its settings; with no valid licence and no frames,
// it reads nothing.
package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.source.CameraSettings

class BarcodeCapture private constructor(
    val context: DataCaptureContext?,
    val settings: BarcodeCaptureSettings
) {

    companion object {
        @JvmStatic
        fun createRecommendedCameraSettings(): CameraSettings = CameraSettings()

        @JvmStatic
        fun forDataCaptureContext(context: DataCaptureContext?, settings: BarcodeCaptureSettings): BarcodeCapture =
            BarcodeCapture(context, settings)
    }
}
