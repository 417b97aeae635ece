/*
 * Shows an order's items as a selectable refund list. The adapter keeps no list of its own: it
 * reads all items and the current selection through the supplied lambdas on every count and every
 * bind. Taps go back to the owner through selectItem and deselectItem along with the row position.
 * The owner updates its own state and then calls one of the position methods or setItems so that
 * rows rebind, since those methods only trigger a redraw. When the isFfd12 flag is on, a selected
 * marked row also lists a view for each marking code and a coloured indicator, and taps on a code
 * are passed to dataMatrixMenuCallback.
 */
package ru.altevel.paymenthistory.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import java.math.RoundingMode
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.StringUtil
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.databinding.FragmentPaymentsHistoryDetailedReturnItemBinding
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.ui.view.RefundDataMatrixView

/**
 * The selectItem and deselectItem properties are the lambdas handed to each Holder. The methods
 * with the same names at the bottom take only a position and just redraw that row.
 */
class PaymentHistoryRefundAdapter(
    val isFfd12: Boolean,
    val allItems: () -> (List<OrderDetailItemVM>),
    val selectedItems: () -> (List<OrderDetailItemVM>),
    val selectItem: (OrderDetailItemVM, Int) -> Unit,
    val deselectItem: (OrderDetailItemVM, OrderDetailItemVM, Int) -> Unit,
    val dataMatrixMenuCallback: (
        dataMatrixImage: View,
        OrderDetailItemVM,
        DataMatrixStatus,
        Int
    ) -> Unit,
) : RecyclerView.Adapter<PaymentHistoryRefundAdapter.Holder>() {
    inner class Holder(
        private val binding: FragmentPaymentsHistoryDetailedReturnItemBinding,
        val selectItem: (OrderDetailItemVM, Int) -> Unit,
        val deselectItem: (OrderDetailItemVM, OrderDetailItemVM, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * selectedItem is captured when the row is bound, so the choice reflects the selection at
         * the last bind. The owner must rebind the row after changing the selection, or a second
         * tap repeats the same call.
         */
        private fun onClickListener(
            item: OrderDetailItemVM,
            selectedItem: OrderDetailItemVM?
        ) {
            if (selectedItem != null) {
                deselectItem(item, selectedItem, bindingAdapterPosition)
            } else {
                selectItem(item, bindingAdapterPosition)
            }
        }

        fun bindTo(item: OrderDetailItemVM) {
            // The lookup uses the equality of OrderDetailItemVM. The matched element, not item,
            // supplies the quantity shown as to be returned.
            val selectedItem = selectedItems().firstOrNull { it == item }
            binding.fragmentPaymentsHistoryReturnItemCheckBox.isChecked = selectedItem != null
            binding.checkBoxClickableView.setOnClickListener {
                onClickListener(item, selectedItem)
            }
            binding.fragmentPaymentsHistoryReturnItemProductTextView.text = item.name
            // The full price is rounded to two decimals, half up, before formatting, so 12.345 is
            // shown as 12.35.
            binding.fragmentPaymentsHistoryDetailedReturnRefundPriceTextView.text =
                Money.createOrZero(
                    item.fullPrice.setScale(
                        2, RoundingMode.HALF_UP
                    )
                ).format(true, true)
            // A null or empty unit name falls back to the literal "шт" in both quantity lines.
            val productUnitShortName = if (item.productUnitShortName.isNullOrEmpty()) {
                "шт"
            } else {
                item.productUnitShortName
            }
            // The item quantity goes through StringUtil with 3 as its argument, and every dot in
            // the result becomes a comma, so a result of 1.500 reads 1,500.
            val quantityFormatted = StringUtil.getCurrencyString(item.quantity, 3).replace(".", ",")
            val priceFormatted = Money.createOrZero(item.priceToShowForOneItem).format(true, true)
            binding.fragmentPaymentsHistoryReturnItemProductQuantityTextView.text =
                "$quantityFormatted $productUnitShortName × $priceFormatted"

            // A selected row shows the selected element's quantity with refund_to_be_returned. An
            // unselected row shows the item's full quantity with refund_can_be_returned.
            binding.fragmentPaymentsHistoryReturnItemPriceProductTextView.text = if (selectedItem != null) {
                val quantityWithUnit = StringUtil.getCurrencyString(selectedItem.quantity, 3) + " $productUnitShortName"
                binding.root.context.resources.getString(R.string.refund_to_be_returned, quantityWithUnit)
            } else {
                val quantityWithUnit = StringUtil.getCurrencyString(item.quantity, 3) + " $productUnitShortName"
                binding.root.context.resources.getString(R.string.refund_can_be_returned, quantityWithUnit)
            }

            binding.clickableView.setOnClickListener {
                onClickListener(item, selectedItem)
            }

            // Both marking views are shown only when all three hold: the flag is on, the row is
            // selected, and the item either has marking data or is flagged as marked.
            if ((item.markingData.isEmpty() && !item.isMarked) ||
                !isFfd12 ||
                selectedItem == null
            ) {
                binding.markIndicatorTextView.viewGone()
                binding.markingCodesView.viewGone()
            } else {
                fillFfdMarkingBlock(selectedItem)
            }
        }

        private fun fillFfdMarkingBlock(item: OrderDetailItemVM) {
            binding.markIndicatorTextView.viewVisible()
            binding.markingCodesView.viewVisible()

            // For FUR products the indicator is hidden, and the codes are filled by populateFur
            // without a click handler.
            val isFur = item.productType == ProductType.FUR

            val markingStatus = item.markingDataStatuses

            if (!isFur) {
                val minusCount = markingStatus.count { isMinus(it.ffd12ResultCode) }
                val plusCount = markingStatus.count { isPlus(it.ffd12ResultCode) }
                val totalCount = markingStatus.size

                // Any negative code wins and gives red. Otherwise green needs every status to be
                // positive, else yellow. With codes 15, 15, 0 there are no minuses and 2 pluses
                // out of 3, so the result is yellow. An empty status list gives 0 == 0, which is
                // green.
                if (minusCount != 0) {
                    updateMarkIndicatorView(R.string.m_minus, R.color.red)
                } else if (plusCount == totalCount) {
                    updateMarkIndicatorView(R.string.m_plus, R.color.green)
                } else {
                    updateMarkIndicatorView(R.string.m_normal, R.color.yellow)
                }
            } else {
                binding.markIndicatorTextView.viewGone()
            }


            // Holders are recycled, so old code views must be removed before adding new ones, or
            // they would pile up across binds.
            binding.markingCodesView.removeAllViews()
            markingStatus.forEach { status ->
                val view = RefundDataMatrixView(binding.root.context)

                if (isFur) {
                    view.populateFur(status)
                } else {
                    view.populate(status)
                    view.binding.dataMatrixView.setOnClickListener {
                        // The callback receives the selected element, the tapped status and the
                        // current adapter position.
                        dataMatrixMenuCallback(view, item, status, bindingAdapterPosition)
                    }
                }
                binding.markingCodesView.addView(view)
            }

        }

        private fun updateMarkIndicatorView(@StringRes res: Int, @ColorRes color: Int) {
            binding.markIndicatorTextView.setText(res)
            // The tint is applied to the existing background drawable with SRC_ATOP, using the
            // colour resolved from the row's context.
            binding.markIndicatorTextView.background.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(binding.root.context, color),
                    BlendModeCompat.SRC_ATOP
                )
        }

        // Result codes that mark a code as negative for the indicator
        private fun isMinus(ffdResultCode: Int): Boolean {
            return ffdResultCode == 1 ||
                    ffdResultCode == 17 ||
                    ffdResultCode == 5 ||
                    ffdResultCode == 7
        }

        // Result code that marks a code as positive for the indicator
        private fun isPlus(ffdResultCode: Int): Boolean {
            return ffdResultCode == 15
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        val binding = FragmentPaymentsHistoryDetailedReturnItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The constructor's lambda properties are passed through, so row taps reach the owner.
        return Holder(binding, selectItem, deselectItem)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // allItems() is read again on each bind, so position must be valid for the list the owner
        // holds at that moment.
        holder.bindTo(allItems()[position])
    }

    override fun getItemCount(): Int {
        return allItems().size
    }

    fun setItems() {
        // setItems takes no list. It only rebinds every row after the owner has changed what
        // allItems returns.
        notifyDataSetChanged()
    }

    /**
     * deselectItem, selectItem and updateItem behave the same way: each only asks for that one row
     * to be rebound.
     */
    fun deselectItem(adapterPosition: Int) {
        notifyItemChanged(adapterPosition)
    }

    fun selectItem(adapterPosition: Int) {
        notifyItemChanged(adapterPosition)
    }

    fun updateItem(adapterPosition: Int) {
        notifyItemChanged(adapterPosition)
    }
}
