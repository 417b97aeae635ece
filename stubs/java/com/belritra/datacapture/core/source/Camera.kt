// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): the device
// camera as a frame source. The stand-in keeps the settings it is opened with; it delivers no
// frames.
package com.belritra.datacapture.core.source

class Camera private constructor(val settings: CameraSettings) : FrameSource {

    companion object {
        @JvmStatic
        fun getDefaultCamera(settings: CameraSettings): Camera? = Camera(settings)
    }
}
