/*
 * Span that turns off underlining on the text paint it draws with.
 */
package ru.altevel.base.presentation.ui.extensions

import android.text.TextPaint
import android.text.style.CharacterStyle

internal class NoUnderlineSpan : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = false
    }
}
