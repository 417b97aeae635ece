/*
 * Wraps a TextView's text in a span that removes underlines, then sets the link colour and a
 * movement method so links stay clickable.
 */
package ru.altevel.base.presentation.ui.extensions

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.widget.TextView

fun TextView.setNoUnderlineLinkSpan(
    text: CharSequence,
    color: Int = Color.BLACK,
    flag: Int = Spanned.SPAN_INCLUSIVE_INCLUSIVE,
    movementMethod: MovementMethod = LinkMovementMethod.getInstance()
) {
    // The span covers 0 to text.length. With the inclusive default flag, text added at either edge
    // is also covered.
    this.text = SpannableString(text)
        .also { spannable ->
            spannable.setSpan(
                NoUnderlineSpan(),
                0,
                text.length,
                flag
            )
        }
    this.setLinkTextColor(color)
    this.movementMethod = movementMethod
}
