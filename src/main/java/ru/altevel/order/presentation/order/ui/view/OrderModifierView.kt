/*
 * Shows one product modifier row, with a name and a price that is reformatted as money when it
 * parses as a number.
 */
package ru.altevel.order.presentation.order.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import java.math.BigDecimal

import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.order.databinding.ItemOrderProductModifyerBinding

class OrderModifierView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var binding: ItemOrderProductModifyerBinding

    init {
        binding = ItemOrderProductModifyerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun populate(name: String, price: String) {
        binding.modifName.text = name
        // A numeric price goes Float, then string, then BigDecimal before Money formats it, e.g.
        // "12.5" becomes 12.5f and then BigDecimal 12.5. Text that fails toFloatOrNull, such as an
        // empty string, is shown as given.
        binding.modifPrice.text = price.toFloatOrNull()?.let { Money.create(BigDecimal(it.toString())).format(true, true)} ?: price
    }
}
