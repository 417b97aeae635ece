/*
 * Shows a text hint in a container by fading it and sliding it vertically with spring animations.
 * The TextView is inflated and added to the container on first access. Its height and y position,
 * read once, become the hidden and shown targets. Showing springs alpha to 1 and y to its resting
 * place. Hiding springs alpha to 0 and y to minus the view's height, then runs the callback once
 * the y spring ends.
 */
package com.belritra.datacapture.core.internal.module.ui.hint

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belritra.datacapture.core.R
import com.belritra.datacapture.core.internal.module.support.AnimationSupport
import com.belritra.datacapture.core.ui.animation.DynamicAnimation
import com.belritra.datacapture.core.ui.animation.SpringAnimation

internal class HintView(container: ViewGroup) : HintHolder {

    val textView: TextView by lazy {
        (AnimationSupport.SpringUtils
            .inflate(container, R.layout.hint_view, false) as TextView)
            .also { container.addView(it) }
    }

    override val view: View
        get() = textView

    // Position above the container, used as the hidden state of the hint.
    private val hiddenOffset: Float by lazy {
        -textView.height.toFloat()
    }

    /**
     * The resting y is read on first use and cached, so later layout changes to the view's
     * position are not picked up.
     */
    private val yPosition: Float by lazy {
        textView.y
    }

    private val alphaAnimation: SpringAnimation by lazy {
        SpringAnimation(textView, DynamicAnimation.ALPHA).apply {
            AnimationSupport.SpringUtils.configure(this)
            // The alpha spring starts fully transparent, so the first show fades in.
            setStartValue(0f)
        }
    }

    private val yAnimation: SpringAnimation by lazy {
        SpringAnimation(textView, DynamicAnimation.Y).apply {
            AnimationSupport.SpringUtils.configure(this)
            setStartValue(hiddenOffset)
        }
    }

    override fun setText(text: String) {
        textView.text = text
    }

    override fun animateShow() {
        alphaAnimation.animateToFinalPosition(1f)
        yAnimation.animateToFinalPosition(yPosition)
    }

    override fun animateHide(then: () -> Unit) {
        alphaAnimation.animateToFinalPosition(0f)
        yAnimation.apply {
            animateToFinalPosition(hiddenOffset)
            addEndListener(object : DynamicAnimation.OnAnimationEndListener {
                override fun onAnimationEnd(
                    animation: DynamicAnimation<*>?,
                    canceled: Boolean,
                    value: Float,
                    velocity: Float
                ) {
                    // The listener removes itself, so each hide's callback runs exactly once, even
                    // if the animation was canceled, and never fires again on later animation
                    // ends.
                    yAnimation.removeEndListener(this)
                    then()
                }
            })
        }
    }
}
