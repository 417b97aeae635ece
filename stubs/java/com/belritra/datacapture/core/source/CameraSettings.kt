// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): the settings a
// camera is opened with (the recommended ones only).
package com.belritra.datacapture.core.source

class CameraSettings
