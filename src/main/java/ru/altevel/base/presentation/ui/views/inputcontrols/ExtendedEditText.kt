/*
 * Keeps the caret at or after a start offset, for use as the inner field of QaslFloatingEditText.
 * When a selection would land wholly before that offset and the text is at least that long, the
 * selection is moved to the offset instead.
 */
package ru.altevel.base.presentation.ui.views.inputcontrols

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class ExtendedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Zero by default, which leaves selection unrestricted because no index is below zero.
     */
    private var startSelectionPosition = 0

    // Keeps the cursor from moving before the start position while the text is long enough
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (selStart < startSelectionPosition &&
            selEnd < startSelectionPosition &&
            text!!.length >= startSelectionPosition
        ) {
            setSelection(startSelectionPosition)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

    fun setStartSelectionPosition(pos: Int) {
        startSelectionPosition = pos
    }
}
