/*
 * Shows an order summary bar with an item count, a formatted total price and a title that switches
 * between an empty and a non-empty text. Callers may set custom title resources first. setCount
 * then derives every label and colour from the count and the total.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import ru.altevel.base.R
import ru.altevel.base.databinding.ViewOrderBottomPanelBinding
import ru.altevel.base.presentation.ui.utils.Money

class OrderBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewOrderBottomPanelBinding =
        ViewOrderBottomPanelBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both stay null until their setters are called, and in that case setCount falls back to
     * empty_order and subtotal.
     */
    private var emptyOrderTitleId: Int? = null
    private var noEmptyOrderTitleId: Int? = null
    init {
        binding.orderItemsPrice.setText((Money.zero()).format(true, true))
    }

    fun setNoEmptyOrderTitle(id: Int) {
        noEmptyOrderTitleId = id
    }

    fun setEmptyOrderTitle(id: Int) {
        emptyOrderTitleId = id
    }

    /**
     * The count label comes from string_with_count. When count is 0 but total is not zero, 1 is
     * shown instead, so count 0 with total 150 shows the text for 1. The empty state depends on
     * total alone, so count 3 with total 0 still shows the empty title in white_50.
     */
    fun setCount(count: Int, total: BigDecimal) {
        with(binding) {
            orderItemsCount.setText(count.toString())

            if (count == 0) {
                if (total.compareTo(BigDecimal.ZERO) == 0) {
                    orderItemsCount.setText(context.getString(R.string.string_with_count, count))
                } else {
                    orderItemsCount.setText(context.getString(R.string.string_with_count, 1))
                }
            } else {
                orderItemsCount.setText(context.getString(R.string.string_with_count, count))
            }
            orderItemsPrice.setText(Money.createOrZero(total).format(true, true))

            if (total.compareTo(BigDecimal.ZERO) == 0) {
                orderTitle.setText(emptyOrderTitleId ?: R.string.empty_order)
                orderTitle.setTextColor(ContextCompat.getColor(context, R.color.white_50))
                orderItemsPrice.setTextColor(ContextCompat.getColor(context, R.color.white_50))
            } else {
                orderTitle.setText(noEmptyOrderTitleId ?: R.string.subtotal)
                orderTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                orderItemsPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }
}
