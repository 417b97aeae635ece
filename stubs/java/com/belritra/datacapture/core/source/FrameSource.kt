// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): a source of
// camera frames for a capture context.
package com.belritra.datacapture.core.source

interface FrameSource
