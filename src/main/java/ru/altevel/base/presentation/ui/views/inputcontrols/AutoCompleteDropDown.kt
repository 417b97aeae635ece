/*
 * Makes the text field a list that a tap toggles: typing is disabled, filtering is forced to run
 * on every open, and the default touch handling is replaced.
 */
package ru.altevel.base.presentation.ui.views.inputcontrols

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * An AutoCompleteTextView that works as a drop-down list: it cannot be typed into, a tap opens the
 * whole list whatever the text, and opening it is reported to the show listener.
 */
class AutoCompleteDropDown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    private var onShowListener: OnShowListener? = null

    init {
        // With no key listener the field cannot be typed into; text can still be set in code or by
        // choosing an item.
        keyListener = null
        isCursorVisible = false
    }

    fun setOnShowListener(listener: OnShowListener?) {
        onShowListener = listener
    }

    /**
     * Returning true lifts the threshold, so the list may open with empty text.
     */
    override fun enoughToFilter(): Boolean = true

    override fun showDropDown() {
        // The list is never filtered by the shown text.
        adapter?.let { performFiltering("", 0) }
        super.showDropDown()
        onShowListener?.onShow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only on a finger lift while enabled; the event is consumed, so the default handling does
        // not also react to it.
        if (isEnabled && event.action == MotionEvent.ACTION_UP) {
            if (isPopupShowing) dismissDropDown() else showDropDown()
            // Still reports a click, so click listeners and accessibility services see the tap.
            performClick()
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
