// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): a span of time.
package com.belritra.datacapture.core.time

data class TimeInterval private constructor(val millis: Long) {

    companion object {
        @JvmStatic
        fun seconds(seconds: Float): TimeInterval = TimeInterval((seconds * 1000).toLong())
    }
}
