// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): a spring-like
// animation of a view property towards a final position (a damped overshoot over a duration that
// follows the stiffness).
package com.belritra.datacapture.core.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import kotlin.math.sqrt

class SpringAnimation(view: View, property: ViewProperty) :
    DynamicAnimation<SpringAnimation>(view, property) {

    var stiffness: Float = 1500f
    var dampingRatio: Float = 0.5f

    private var startValue: Float? = null
    private var animator: ValueAnimator? = null

    /**
     * The value the next animation starts from; without it, the property's current value is used.
     */
    fun setStartValue(value: Float): SpringAnimation {
        startValue = value
        return this
    }

    /**
     * Starts moving towards [finalPosition]. A running animation is retargeted: it continues from
     * where it is and ends (telling the listeners once) at the new position.
     */
    fun animateToFinalPosition(finalPosition: Float) {
        val running = animator
        val from = if (running != null && running.isRunning) {
            running.removeAllListeners()
            running.removeAllUpdateListeners()
            running.cancel()
            property.getValue(view)
        } else {
            startValue ?: property.getValue(view)
        }
        startValue = null
        val next = ValueAnimator.ofFloat(from, finalPosition).apply {
            duration = (DURATION_FACTOR_MS / sqrt(stiffness.coerceAtLeast(1f))).toLong()
            interpolator = OvershootInterpolator((1f - dampingRatio.coerceIn(0f, 1f)) * 2f)
            addUpdateListener { property.setValue(view, it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                private var canceled = false

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    notifyEnd(canceled, property.getValue(view), 0f)
                }
            })
        }
        animator = next
        next.start()
    }

    private companion object {
        const val DURATION_FACTOR_MS = 12000f
    }
}
