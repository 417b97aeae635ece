/*
 * Row with a left label and a right value text. The label and an optional background come from XML
 * attributes, and both texts can also be changed from code.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import ru.altevel.base.R
import ru.altevel.base.databinding.ViewHorizontalTwoTextsBinding

class HorizontalTwoTextsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val binding =
        ViewHorizontalTwoTextsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(
                attrs, R.styleable.HorizontalTwoTextsView, 0, 0
            )
            val leftText = styledAttributes.getString(R.styleable.HorizontalTwoTextsView_pivLeftText)
            binding.leftTextView.text = leftText
            // -1 means the attribute is absent, which keeps the layout's own background.
            val bgId = styledAttributes.getResourceId(R.styleable.HorizontalTwoTextsView_pivCustomBg, -1)
            if (bgId != -1) binding.rootLayout.setBackgroundResource(bgId)
            // Hands the TypedArray back once all values are read; the values already applied stay
            // in place.
            styledAttributes.recycle()
        }
    }

    fun setLeftText(text: String) {
        binding.leftTextView.text = text
    }

    fun setRightText(text: String) {
        binding.paymentSumTextView.text = text
    }
}
