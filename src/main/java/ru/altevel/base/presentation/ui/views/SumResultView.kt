/*
 * FrameLayout showing a title above a sum, with an icon slot that can replace both to show success
 * or error. The title comes from the psvTitleText XML attribute at inflation and can later be set
 * with setTitleRes. Each method toggles the visibility of title, sum and icon on its own, so
 * callers set the order; for example, hideIcon after showSuccessIcon brings the sum back but
 * leaves the title hidden.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StringRes
import ru.altevel.base.R
import ru.altevel.base.databinding.ViewSumResultBinding
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.RUBLE_SYMBOL

class SumResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = run {
        inflate(context, R.layout.view_sum_result, this)
        ViewSumResultBinding.bind(this)
    }

    init {
        // Without attrs, as when the view is built in code, the title keeps the layout's text.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.SumResultView,
                0,
                0
            )

            binding.titleTextView.text = typedArray.getString(
                R.styleable.SumResultView_psvTitleText
            )

            // Recycling returns the TypedArray to the pool, so it must follow the last read.
            typedArray.recycle()
        }
    }

    fun showCustomText(text: String) {
        binding.titleTextView.viewGone()
        binding.sumInputTextView.text = text
    }

    fun setSumText(sum: String, withCurrency: Boolean = true) {
        binding.titleTextView.viewVisible()
        val formattedText: String = if (withCurrency) {
            // With currency, formatted_sum wraps the sum and the ruble symbol follows after a
            // space.
            val tempSum = context.getString(R.string.formatted_sum, sum)
            "$tempSum $RUBLE_SYMBOL"
        } else {
            sum
        }
        binding.sumInputTextView.text = formattedText
        // Checks the raw sum, not formattedText: commas are dropped and every remaining char must
        // be '0'. So "0,00" and "" dim to half alpha, while "0.00" or "1,50" stay opaque.
        if (sum.filter { it != ',' }.all { it == '0' }) {
            binding.sumInputTextView.alpha = 0.5f
        } else {
            binding.sumInputTextView.alpha = 1.0f
        }
    }

    fun setSumTextVisible() {
        binding.titleTextView.viewVisible()
        binding.sumInputTextView.viewVisible()
    }

    fun setTitleVisible(visible: Boolean) {
        binding.titleTextView.setVisible(visible)
    }

    fun setTitleRes(@StringRes text: Int) {
        binding.titleTextView.setText(text)
    }

    fun showSuccessIcon() {
        binding.titleTextView.viewGone()
        binding.sumInputTextView.viewGone()
        binding.iconImageView.viewVisible()
        binding.iconImageView.setImageResource(R.drawable.ic_done_waved_24dp)
    }

    fun showErrorIcon() {
        binding.titleTextView.viewGone()
        binding.sumInputTextView.viewGone()
        binding.iconImageView.viewVisible()
        binding.iconImageView.setImageResource(R.drawable.ic_error_waved_24dp)
    }

    fun hideIcon() {
        binding.titleTextView.viewGone()
        binding.sumInputTextView.viewVisible()
        binding.iconImageView.viewGone()
    }
}
