// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): the view
// side of the hint presenter: the view that shows the hint and its show/hide animations.
package com.belritra.datacapture.core.internal.module.ui.hint

import android.view.View

interface HintHolder {

    val view: View

    fun setText(text: String)

    fun animateShow()

    /**
     * Runs [then] once the hide animation has ended.
     */
    fun animateHide(then: () -> Unit)
}
