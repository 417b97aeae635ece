/*
 * A Button that wraps each listener given to setOnClickListener in a check on elapsedRealtime,
 * with lastClickTime shared across those listeners.
 */
package ru.altevel.base.presentation.ui.utils

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.Button

open class SingleClickButton : Button {

    private var lastClickTime = 0L

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    // Ignores clicks that come within 300 ms of the last handled one
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener { view ->
            if (SystemClock.elapsedRealtime() - lastClickTime > 300L) {
                l?.onClick(view)
                // The time is taken after the listener returns, so a slow handler lengthens the
                // blocked window.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

}
