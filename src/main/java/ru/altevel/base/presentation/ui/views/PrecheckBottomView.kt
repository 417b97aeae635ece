/*
 * Bottom bar that inflates its layout into itself and lets callers set the price text, hide the
 * options control and register a pay-click handler.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.altevel.base.databinding.PrecheckViewBinding
import ru.altevel.base.presentation.ui.extensions.viewGone

class PrecheckBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with true attaches the layout at construction, so every setter below can use it
     * at once.
     */
    private val binding = PrecheckViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun hideMenuButton() {
        viewGone(binding.precheckOptions)
    }

    fun setPrice(price: String) {
        binding.precheckPrice.text = price
    }

    /**
     * Each call replaces any earlier click listener on the precheck view.
     */
    fun onPayClick(listener: () -> Unit) {
        binding.precheck.setOnClickListener {
            listener()
        }
    }
}
