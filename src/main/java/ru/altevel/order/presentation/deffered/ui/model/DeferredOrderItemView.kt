/*
 * A list row view that inflates the order popup layout into itself. populate fills in time,
 * formatted price, cashier, number and an optional comment.
 */
package ru.altevel.order.presentation.deffered.ui.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import java.math.BigDecimal
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.order.databinding.ListItemOrderPopupBinding

class DeferredOrderItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    var binding: ListItemOrderPopupBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated layout becomes a child of this RelativeLayout.
        // The binding must exist before populate is called.
        binding = ListItemOrderPopupBinding.inflate(inflater, this, true)
    }

    fun populate(
        orderCreateTime: String,
        totalPrice: Float,
        lastCashier: String,
        orderNumb: String,
        comment: String?
    ) {
        with(binding) {
            orderTime.text = orderCreateTime
            // The price goes through its decimal text, so 12.5f becomes BigDecimal("12.5") rather
            // than a binary expansion.
            orderPrice.text = Money.create(BigDecimal(totalPrice.toString())).format(true, true)
            orderCashier.text = lastCashier
            orderNumber.text = "\u2116 ".plus(orderNumb)
            // The comment view is hidden for null or empty text. Its text is still assigned.
            orderComment.setVisible(comment.isNullOrEmpty().not())
            orderComment.text = comment
        }
    }

}
