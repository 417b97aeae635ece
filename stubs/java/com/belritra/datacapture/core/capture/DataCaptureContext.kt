// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): the capture
// context, made for a licence key, that frames come into. The stand-in holds the key and never
// accepts it: no licence is valid here, so no frame is ever processed and nothing is scanned.
package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.source.FrameSource

class DataCaptureContext private constructor(val licenseKey: String) {

    var frameSource: FrameSource? = null
        private set

    fun setFrameSource(source: FrameSource?) {
        frameSource = source
    }

    companion object {
        @JvmStatic
        fun forLicenseKey(licenseKey: String): DataCaptureContext = DataCaptureContext(licenseKey)
    }
}
