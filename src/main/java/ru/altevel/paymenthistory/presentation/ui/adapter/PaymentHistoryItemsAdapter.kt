/*
 * Binds the line items of one order into RecyclerView rows. setItems replaces the whole backing
 * list and redraws every row. Each Holder formats one OrderDetailItemVM as a 1-based position,
 * name, quantity with unit times unit price, and a line total rounded to two places. One secondary
 * label shows a discount, a gift mark or a prepayment mark, checked in that priority. Modifiers
 * appear as two parallel multi-line columns, one for names and one for prices.
 */
package ru.altevel.paymenthistory.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.math.RoundingMode
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.StringUtil
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.databinding.ItemPaymentHistoryDetailsBinding
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM

class PaymentHistoryItemsAdapter : RecyclerView.Adapter<PaymentHistoryItemsAdapter.Holder>() {

    private var size = 0
    private var items: MutableList<OrderDetailItemVM> = ArrayList()

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): Holder = Holder(
        ItemPaymentHistoryDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindTo(items[position])
        if (position == size - 1) {
            size = items.size
        }
    }

    fun setItems(items: List<OrderDetailItemVM>) {
        // The given items are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the adapter until setItems is called again.
        this.items.clear()
        this.items.addAll(items)
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    inner class Holder(private val binding: ItemPaymentHistoryDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bindTo(item: OrderDetailItemVM) {
            // A null or empty unit short name falls back to a fixed default label.
            val unitsName = if (item.productUnitShortName.isNullOrEmpty()) "шт" else item.productUnitShortName
            // The quantity is formatted by StringUtil with 3 as its precision argument, then every
            // "." is turned into ",". For example, "1.500" becomes "1,500".
            val quantity = StringUtil.getCurrencyString(item.quantity, 3).replace(".", ",")
            // Numbering is 1-based and follows the adapter position, so the first row reads "1."
            // followed by a tab.
            binding.positionTextView.text = "${(adapterPosition + 1)}.\t"
            binding.nameTextView.text = item.name
            binding.quantityTextView.text = "$quantity $unitsName × ${Money.createOrZero(item.price).format(true, true)}"
            // The line total is rounded HALF_UP to two decimals before formatting, for example
            // 10.005 becomes 10.01 and 10.004 becomes 10.00.
            binding.sumTextView.text = Money.createOrZero(item.fullPrice.setScale(2, RoundingMode.HALF_UP)).format(true, true)

            // A discount wins over the gift and prepayment marks, but only when it is above zero.
            // An item with a zero discount that is a gift therefore shows the gift label.
            if (item.discount?.value != null && item.discount?.value!! > BigDecimal.ZERO) {
                binding.discountTextView.viewVisible()
                binding.discountTextView.text = context.resources.getString(
                    R.string.payments_history_discount, Money.createOrZero(item.discount?.value!!).format(true, true))
            } else if (item.isGift) {
                binding.discountTextView.viewVisible()
                binding.discountTextView.text = context.resources.getString(R.string.payments_history_gift)
            } else if (item.isPrepayment) {
                binding.discountTextView.viewVisible()
                binding.discountTextView.text = context.resources.getString(R.string.prepayment)
            } else {
                // Visibility is set on every path because holders are recycled and would otherwise
                // keep the previous row's label.
                binding.discountTextView.viewGone()
            }

            if(item.menuModifiersVM.isNullOrEmpty()) {
                binding.modifiersTextView.viewGone()
                binding.modifiersPriceTextView.viewGone()
            } else {
                binding.modifiersTextView.viewVisible()
                binding.modifiersPriceTextView.viewVisible()
                // Both builders get exactly one line per modifier, so each name lines up with its
                // price on the same line.
                val modifiersStr = StringBuilder()
                val modifiersPricesStr = StringBuilder()
                for (i in 0 until item.menuModifiersVM.size) {
                    // Modifier names are shortened by StringUtil.ellipsize with a limit of 32.
                    modifiersStr.append(StringUtil.ellipsize(item.menuModifiersVM[i].name, 32))
                        .append("\n")
                    // A modifier without a price still adds an empty line, which keeps later
                    // prices beside their names. For modifiers priced 50, none and 20, the price
                    // column is price, blank line, price.
                    item.menuModifiersVM[i].price?.let {
                        modifiersPricesStr.append(StringUtil.getStringWithRubleSymbol(it))
                            .append("\n")
                    } ?: modifiersPricesStr.append("\n")
                }
                binding.modifiersTextView.text = modifiersStr.toString()
                binding.modifiersPriceTextView.text = modifiersPricesStr.toString()
            }
        }
    }
}
