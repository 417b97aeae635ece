/*
 * Spinner that reports its dropdown opening and closing. A click marks it opened and fires the
 * open listener. The next regain of window focus fires the close listener and clears the mark.
 * Detaching from the window also fires close.
 */
package ru.altevel.base.presentation.ui.views.inputcontrols

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

import ru.altevel.base.utils.extensions.timber

class OpenCloseEventSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Spinner(context, attrs) {

    /**
     * This is set on each click and reset once the following regain of window focus
     * reports a close.
     */
    private var hasBeenOpened = false
    var onSpinnerOpenListener: ((Spinner) -> Unit)? = null
    var onSpinnerCloseListener: ((Spinner) -> Unit)? = null

    override fun performClick(): Boolean {
        hasBeenOpened = true
        onSpinnerOpenListener?.invoke(this)
        timber().d("performClick")

        return super.performClick()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        timber().d("onWindowFocusChanged: $hasWindowFocus, hasBeenOpened: $hasBeenOpened")

        // Focus regained after a click counts as the dropdown having closed; focus changes with no
        // click before them are ignored.
        if (hasBeenOpened && hasWindowFocus) {
            hasBeenOpened = false
            onSpinnerCloseListener?.invoke(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Fires close even if the spinner was never opened, since hasBeenOpened is not checked
        // here.
        onSpinnerCloseListener?.invoke(this)
        super.onDetachedFromWindow()
    }
}
