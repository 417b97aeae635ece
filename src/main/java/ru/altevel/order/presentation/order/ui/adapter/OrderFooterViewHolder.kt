/*
 * Binds the order totals footer from a SubtotalItemVM: the subtotal, an optional discount or
 * markup line and an optional advance offset line, each amount formatted through Money. bind sets
 * the footer's visibility and the subtotal, then passes the two optional blocks to helpers that
 * toggle their title and value views together.
 */
package ru.altevel.order.presentation.order.ui.adapter

import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.order.R
import ru.altevel.order.databinding.ItemOrderFooterBinding
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.SubtotalItemVM

class OrderFooterViewHolder(
    val binding: ItemOrderFooterBinding,
) : BaseOrderViewHolder<OrderItemVM>(binding.root) {
    override fun bind(item: OrderItemVM) {
        // The holder is declared for any OrderItemVM, so other item kinds leave the views as they
        // were.
        if (item !is SubtotalItemVM) return

        binding.root.setVisible(item.isSubtotalVisible)

        binding.presumValueTextView.text = Money.create(item.subtotalAmount).format()

        bindDiscount(item)
        bindOffsetAdvance(item)
    }

    private fun bindDiscount(item: SubtotalItemVM) = with(binding) {
        discountValueTextView.setVisible(item.isDiscountVisible)
        discountHeaderTextView.setVisible(item.isDiscountVisible)

        discountValueTextView.text = Money.create(item.subtotalDiscountAmount).format()

        // One header view serves both cases: it reads as markup when isMarkup is set and as
        // discount amount otherwise, while the value view shows the same field either way.
        discountHeaderTextView.setText(
            if (item.isMarkup) {
                R.string.markup
            } else {
                R.string.discount_amount
            },
        )
    }

    private fun bindOffsetAdvance(item: SubtotalItemVM) = with(binding) {
        offsetAdvanceTitleTextView.setVisible(item.isOffsetAdvanceVisible)
        offsetAdvanceValueTextView.setVisible(item.isOffsetAdvanceVisible)

        // The amount text is set even while hidden, so it is already current when the flag turns
        // on.
        offsetAdvanceValueTextView.text = Money.create(item.offsetAdvanceAmount).format()
    }
}
