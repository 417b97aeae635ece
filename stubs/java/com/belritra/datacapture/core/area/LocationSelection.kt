// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): which codes on
// the preview are taken.
package com.belritra.datacapture.core.area

interface LocationSelection
