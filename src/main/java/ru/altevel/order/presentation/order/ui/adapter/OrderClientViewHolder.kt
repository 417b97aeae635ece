/*
 * Binds the client header row of the order list: it shows the client name and, when the bonus
 * program is available, a bonus count, and it reports taps on the close icon through the shared
 * item click listener.
 */
package ru.altevel.order.presentation.order.ui.adapter

import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.order.R
import ru.altevel.order.databinding.ItemOrderClientBinding
import ru.altevel.order.domain.model.ClientItemVM
import ru.altevel.order.domain.model.OrderItemVM

class OrderClientViewHolder(
    private val binding: ItemOrderClientBinding,
    private val itemsClickListener: (OrderItemVM) -> Unit,
    ) : BaseOrderViewHolder<ClientItemVM>(binding.root) {

    override fun bind(item: ClientItemVM) {
        binding.clientNameEditText.text = item.clientName

        if (item.isBonusProgramAvailable) {
            viewVisible(binding.clientBonusesTextView)
            // The bonus count is passed twice, once to pick the plural form and once as the format
            // argument, so 5 bonuses selects the form for five and prints 5.
            binding.clientBonusesTextView.text =
                view.resources.getQuantityString(
                    R.plurals.client_bonuses,
                    item.clientBonuses,
                    item.clientBonuses,
                    )
        } else viewGone(binding.clientBonusesTextView)

        // The listener receives the ClientItemVM itself, through the same callback type the
        // adapter hands to product rows.
        binding.closeImageView.setOnClickListener {
            itemsClickListener.invoke(item)
        }
    }
}
