// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): what the
// SDK's capture views call to show a hint over the camera preview and to hide it.
package com.belritra.datacapture.core.internal.module.ui

abstract class NativeHintPresenter {

    abstract fun showHint(hint: String)

    abstract fun hideHint()
}
