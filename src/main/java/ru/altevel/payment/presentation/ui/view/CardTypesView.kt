/*
 * Custom FrameLayout that inflates the card-types layout into itself and sets its subtitle from
 * either a string or a string resource id.
 */
package ru.altevel.payment.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import ru.altevel.payment.R

class CardTypesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_card_types, this)
    }

    fun setSubTitleText(text: String) {
        findViewById<TextView>(R.id.subTitleTextView).text = text
    }

    /**
     * res must be a string resource id; it is resolved through the view's context.
     */
    fun setSubTitleText(res: Int) {
        findViewById<TextView>(R.id.subTitleTextView).text = context.getString(res)
    }
}
