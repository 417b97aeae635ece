// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): an animation of
// one view property, with listeners told when it ends.
package com.belritra.datacapture.core.ui.animation

import android.view.View

abstract class DynamicAnimation<T : DynamicAnimation<T>>(
    protected val view: View,
    protected val property: ViewProperty
) {

    /**
     * A float property of a view that an animation drives.
     */
    abstract class ViewProperty(val name: String) {
        abstract fun getValue(view: View): Float
        abstract fun setValue(view: View, value: Float)
    }

    interface OnAnimationEndListener {
        fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float)
    }

    private val endListeners = mutableListOf<OnAnimationEndListener>()

    @Suppress("UNCHECKED_CAST")
    fun addEndListener(listener: OnAnimationEndListener): T {
        if (listener !in endListeners) {
            endListeners.add(listener)
        }
        return this as T
    }

    fun removeEndListener(listener: OnAnimationEndListener) {
        endListeners.remove(listener)
    }

    /**
     * Listeners may remove themselves while being told, so a copy is walked.
     */
    protected fun notifyEnd(canceled: Boolean, value: Float, velocity: Float) {
        for (listener in endListeners.toList()) {
            listener.onAnimationEnd(this, canceled, value, velocity)
        }
    }

    companion object {
        @JvmField
        val ALPHA: ViewProperty = object : ViewProperty("alpha") {
            override fun getValue(view: View): Float = view.alpha
            override fun setValue(view: View, value: Float) {
                view.alpha = value
            }
        }

        @JvmField
        val Y: ViewProperty = object : ViewProperty("y") {
            override fun getValue(view: View): Float = view.y
            override fun setValue(view: View, value: Float) {
                view.y = value
            }
        }
    }
}
