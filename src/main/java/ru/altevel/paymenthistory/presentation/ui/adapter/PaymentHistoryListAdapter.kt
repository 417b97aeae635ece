/*
 * Shows payment history entries as RecyclerView rows and reports picks through onClick. Selection
 * is a single adapter index, selectedPosition, that takes effect only when isVerticalOrientation
 * is false; in vertical mode no row is ever highlighted. setItems resets state through clearItems,
 * and outside vertical mode it then selects row 0 and fires onClick for it at once. Each Holder
 * renders time, number, a signed sum, the cashier and a tinted method icon. Clicking an unselected
 * row stores its position, calls onClick and redraws all rows.
 */
package ru.altevel.paymenthistory.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.databinding.ItemPaymentHistoryBinding
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

class PaymentHistoryListAdapter(
        private val isVerticalOrientation: Boolean,
        private val onClick: (PaymentHistoryItemVM) -> Unit) : RecyclerView.Adapter<PaymentHistoryListAdapter.Holder>() {

    private var size = 0
    /**
     * NO_POSITION means nothing is selected; the value is an adapter index, and removeSelection,
     * clearItems and setItems reset it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var items: MutableList<PaymentHistoryItemVM> = ArrayList()
    private var searchString: String? = null

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): Holder = Holder(
        ItemPaymentHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), onClick
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindTo(items[position])
        if (position == size - 1) {
            size = items.size
        }
    }

    /**
     * A full redraw is needed so the previously highlighted row repaints unselected.
     */
    fun removeSelection() {
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    fun clearItems() {
        selectedPosition = RecyclerView.NO_POSITION
        this.searchString = null
        this.items.clear()
        notifyDataSetChanged()
    }


    fun setItems(items: List<PaymentHistoryItemVM>) {
        // clearItems also drops the selection and search string before the new items are added.
        clearItems()
        this.items.addAll(items)
        // Outside vertical mode the first entry is selected and handed to onClick without a tap;
        // an empty list selects nothing.
        if (items.isNotEmpty() && !isVerticalOrientation) {
            selectedPosition = 0
            onClick.invoke(items.first())
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    inner class Holder(
            private val binding: ItemPaymentHistoryBinding,
            private val onClick: (PaymentHistoryItemVM) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bindTo(item: PaymentHistoryItemVM) {
            // Colours are set first on every bind because recycled holders keep the previous row's
            // background and text colours.
            setItemViewBackground()

            // The refund flag drives the sign of the sum, the icon choice and the tint colour.
            val isRefund = item.operationType == PaymentHistoryItemVM.OperationType.refund
            binding.timeTextView.text = item.createdDate
            // Transport entries show extId as is, while all others get a number sign prefix.
            binding.numberTextView.text = if (item.isTransport) item.extId else "№ ${item.extId}"
            // Refunds are displayed negated, so a refund of 150 shows as -150.
            val sum = if (isRefund) -(item.sum) else item.sum
            binding.sumTextView.text = Money.createOrZero(sum).format(true, true)
            binding.cashierTextView.text = item.creatorName

            // The refund icon overrides the payment method. Cash and Combo have their own icons,
            // and any other value falls through to the card icon.
            @DrawableRes val iconRes = if (isRefund) R.drawable.ic_payment_history_refund else
                when(item.paymentMethod) {
                    TransactionMethod.Cash -> R.drawable.ic_payment_history_cash
                    TransactionMethod.Combo -> R.drawable.ic_payment_history_combo
                    else -> R.drawable.ic_payment_history_card
                }
            val icon = ContextCompat.getDrawable(context, iconRes)
            // If getDrawable returns null, the image view is left unchanged.
            icon?.let { drawable ->
                val colorId = if (isRefund) context.getAttrColorId(R.attr.error) else
                    context.getAttrColorId(R.attr.base_00)
                // SRC_ATOP tints only the icon's drawn pixels, using the error colour for refunds
                // and base_00 otherwise.
                drawable.colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(
                        colorId,
                        BlendModeCompat.SRC_ATOP
                    )
                binding.iconTextView.setImageDrawable(drawable)
            }

            // The listener is reset on each bind so it captures the item currently bound to this
            // holder.
            binding.root.setOnClickListener {
                // Clicking the already selected row does not fire onClick again. In vertical mode
                // isItemSelected is always false, so every click fires it.
                if (!isItemSelected()) {
                    selectedPosition = bindingAdapterPosition
                    onClick.invoke(item)
                }
                // Every row is redrawn so both the old and the new highlighted rows repaint.
                notifyDataSetChanged()
            }

        }

        private fun setItemViewBackground() {
            if (isItemSelected()) {
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.accent2))
                binding.numberTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.timeTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.sumTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.cashierTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                binding.numberTextView.setTextColor(context.getAttrColorId(R.attr.base_54))
                binding.timeTextView.setTextColor(context.getAttrColorId(R.attr.base_00))
                binding.sumTextView.setTextColor(context.getAttrColorId(R.attr.base_00))
                binding.cashierTextView.setTextColor(context.getAttrColorId(R.attr.base_54))
            }
        }

        /**
         * Highlighting needs two-pane mode and a match between this holder's current adapter
         * position and the stored index.
         */
        private fun isItemSelected() = !isVerticalOrientation && bindingAdapterPosition == selectedPosition
    }
}
