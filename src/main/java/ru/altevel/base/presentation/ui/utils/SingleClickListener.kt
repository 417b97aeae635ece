/*
 * An OnClickListener that forwards to the listener set through setOnSingleClick only when more
 * than clickInterval ms have passed since the last accepted click, recording the time after
 * forwarding.
 */
package ru.altevel.base.presentation.ui.utils

import android.os.SystemClock
import android.view.View

open class SingleClickListener(@JvmField val clickInterval: Long = 300L) :
    View.OnClickListener {

    private var lastClickTime = 0L

    private var clickListener: View.OnClickListener? = null

    fun setOnSingleClick(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - lastClickTime > clickInterval) {
            clickListener?.onClick(v)
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

}
