/*
 * Binds one order line, a product or a service, into a list row. It fills in the name, total, unit
 * price with quantity, discount, gift and agent badges, taxation badge, custom payment split,
 * supplier details, modifiers and the marking-code block. bind is the single entry point and calls
 * the private helpers in a fixed sequence. Holders are reused, so each helper both shows and hides
 * its views to clear what a previous item left. The item's areDatamatrixesShown flag is the state
 * kept across rebinds: the toggle button and setupDataMatrixes write it, and bind reads it. User
 * actions go to the constructor callbacks.
 */
package ru.altevel.order.presentation.order.ui.adapter

import android.graphics.PorterDuff
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import ru.zenlalio.print.lib.data.model.toAgentTypeVM
import ru.altevel.base.presentation.ui.extensions.getVisible
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.order.R
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.DataMatrixStatus.FFD12Status
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.databinding.ItemOrderProductBinding
import ru.altevel.order.domain.model.CustomPaymentType
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.OrderProductItemVM
import ru.altevel.order.domain.model.OrderServiceItemVM
import ru.altevel.order.presentation.order.ui.view.OrderDataMatrixView
import ru.altevel.order.presentation.order.ui.view.OrderModifierView

/**
 * Configured once per adapter. isFfd12 enables the supplier block and the per-code marking list,
 * and the two predicates choose the warning icon. The four listeners receive taps on the row, the
 * warning icon, the options icon and a single marking code.
 */
class OrderItemViewHolder(
        private val binding: ItemOrderProductBinding,
        private val isFfd12: Boolean,
        private val itemsNeedToShowChestniiZnakWarning: (OrderItemVM) -> Boolean,
        private val furItemOkStatus: (OrderItemVM) -> Boolean,
        private val itemsClickListener: (OrderItemVM) -> Unit,
        private val itemMarkingErrorClickListener: (OrderItemVM) -> Unit,
        private val optionsMenuCallback: (View, OrderItemVM) -> Unit,
        private val dataMatrixMenuCallback: (View, OrderItemVM, DataMatrixStatus) -> Unit
) : BaseOrderViewHolder<OrderItemVM>(binding.root) {

    /**
     * Order matters: updateChZStatus runs only when updateProductTypeWarning did not take the
     * warning icon. setupDataMatrixes may also force the code list open after its visibility was
     * set from the stored flag.
     */
    override fun bind(item: OrderItemVM) {
        binding.itemTitleTextView.text = item.name
        binding.productPriceTextView.text = Money.create(item.totalPrice).format()

        binding.agentIndicatorTextView.setVisible(item.isAgent)

        // Both subtypes carry taxationType and showSno on their own, so each is checked
        // separately; for any other subtype setUpSno is not called here.
        if (item is OrderServiceItemVM) {
            setUpSno(item.taxationType, item.showSno)
        }

        if (item is OrderProductItemVM) {
            setUpSno(item.taxationType, item.showSno)
        }

        bindOptions(item)
        bindCustomPayment(item)
        bindSupplierData(item)

        // With no quantity string, only the unit price is shown through order_price_without_rubl;
        // otherwise the quantity and unit price are combined through order_quantity_price.
        val quantityStringFormatted = item.quantityStringFormatted
        binding.priceMultipliedTextView.text =
                if (quantityStringFormatted.isNullOrEmpty()) {
                    view.resources.getString(R.string.order_price_without_rubl, Money.createOrZero(item.price).format())
                } else {
                    view.resources.getString(R.string.order_quantity_price, quantityStringFormatted, Money.createOrZero(item.price).format())
                }

        // Gift variations never show a discount row, even when item.discount is set.
        if (!item.checkVariationIsGift()) setupDiscount(item.discount) else {
            binding.discountNameTextView.visibility = View.GONE
            binding.discountSumTextView.visibility = View.GONE
        }

        // updateProductTypeWarning returns true once it has shown the block icon for an UNKNOWN
        // product type; only otherwise does updateChZStatus pick a check mark, a warning or no
        // icon.
        if (!updateProductTypeWarning(item)) updateChZStatus(item)

        setupModifiers(item.subItems)

        binding.giftIndicatorTextView.setVisible(item.checkVariationIsGift())

        binding.clickableOrderItemView.setOnClickListener {
            itemsClickListener(item)
        }

        // The toggle is stored on the item as well as applied to the view, so the expanded state
        // returns when the row is rebound after scrolling.
        binding.showMarkingDetailsButton.setOnClickListener {
            if (item.areDatamatrixesShown) {
                binding.markingCodesView.viewGone()
                item.areDatamatrixesShown = false
            } else {
                binding.markingCodesView.viewVisible()
                item.areDatamatrixesShown = true
            }
        }

        // Marking details need the underlying orderItem to be an OrderItem; any other kind gets
        // only the mark badge, driven by isMarked.
        if (item.orderItem is OrderItem) {
            val orderItem = item.orderItem as OrderItem

            val isFurItem = isFurItem(orderItem)

            // With isFfd12 and codes present, the toggle is shown and the list is built, and fur
            // items always have the list open with no mark badge. Without codes, fur items hide
            // everything, and the button is made invisible rather than gone, so it still takes its
            // space.
            if (isFfd12 && orderItem.markingDatas.isNotEmpty()) {
                binding.showMarkingDetailsButton.viewVisible()
                binding.markingCodesView.setVisible(item.areDatamatrixesShown)
                binding.markIndicatorTextView.setVisible(!isFurItem)

                setupDataMatrixes(item)

                if (isFurItem) {
                    binding.markingCodesView.viewVisible()
                }
            } else {
                binding.showMarkingDetailsButton.viewGone()
                if (!isFurItem){
                    binding.markingCodesView.viewGone()
                    binding.markIndicatorTextView.setVisible(item.isMarked)
                } else {
                    binding.markingCodesView.viewGone()
                    binding.markIndicatorTextView.setVisible(false)
                    binding.showMarkingDetailsButton.viewInvisible()
                }
            }
        } else {
            binding.showMarkingDetailsButton.viewGone()
            binding.markingCodesView.viewGone()
            binding.markIndicatorTextView.setVisible(item.isMarked)
        }
    }

    /**
     * A fur item is detected by either the free-price product type or the menu variation's product
     * type; a null item or variation makes that check false.
     */
    private fun isFurItem(item: OrderItem?): Boolean {
        val isFreePriceFur = item?.freePriceProductType == ProductType.FUR
        val isMenuItemFur = item?.productVariation?.productType == ProductType.FUR
        timber().d("isFreePriceFur = $isFreePriceFur, isMenuItemFur = $isMenuItemFur")
        return isFreePriceFur || isMenuItemFur
    }

    /**
     * An UNKNOWN product type takes priority: the block icon is shown with no click action, and
     * true tells bind to skip the marking status check.
     */
    private fun updateProductTypeWarning(item: OrderItemVM): Boolean {
        return if (item.productType == ProductType.UNKNOWN) {
            with(binding) {
                itemWarningImageView.setImageResource(R.drawable.ic_block_filled)
                itemWarningImageView.setOnClickListener(null)
                itemWarningImageView.setVisible(true)
            }
            true
        } else {
            false
        }
    }

    /**
     * furItemOkStatus wins when both predicates return true, so such an item shows the check mark
     * and is not clickable. Only the warning state sends taps to itemMarkingErrorClickListener.
     */
    private fun updateChZStatus(item: OrderItemVM) {
        val warning = itemsNeedToShowChestniiZnakWarning(item)
        val ok = furItemOkStatus(item)
        timber().d("warning = $warning, ok = $ok")

        with(binding) {
            when {
                ok -> {
                    itemWarningImageView.setImageResource(R.drawable.ic_circle_checkmark_36dp)
                    itemWarningImageView.setOnClickListener(null)
                    itemWarningImageView.setVisible(true)
                }
                warning -> {
                    itemWarningImageView.setImageResource(R.drawable.ic_warning_bordered)
                    itemWarningImageView.setOnClickListener {
                        itemMarkingErrorClickListener(item)
                    }
                    itemWarningImageView.setVisible(true)
                }
                else -> {
                    itemWarningImageView.setVisible(false)
                }
            }
        }
    }

    /**
     * Tints the badge's existing background drawable with SRC_ATOP, keeping its shape and
     * replacing its colour.
     */
    private fun updateMarkIndicatorView(@StringRes textId: Int, @ColorRes bgColor: Int) {
        with(binding) {
            markIndicatorTextView.setText(textId)
            markIndicatorTextView.background.setColorFilter(
                    ContextCompat.getColor(view.context, bgColor),
                    PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * The supplier block appears only with isFfd12 and a non-null supplier. Each detail line is
     * hidden when its value is null or empty, and phone lists are joined with joinToString's
     * default ", " separator.
     */
    private fun bindSupplierData(item: OrderItemVM) {
        val supplier = item.supplier

        with(binding) {
            if (isFfd12 && supplier != null) {
                ffd12SupplierInformationView.root.viewVisible()
                ffd12SupplierInformationView.supplierNameTextView.text = supplier.name
                with(ffd12SupplierInformationView.supplierFullInformationView) {
                    supplierInnTextView.text = supplier.inn
                    innView.setVisible(!supplier.inn.isNullOrEmpty())
                    supplierPhoneTextView.text = supplier.phoneNumbers
                    phoneView.setVisible(!supplier.phoneNumbers.isNullOrEmpty())
                    supplierAgentOperationTextView.text = supplier.agentData?.agentOperation
                    agentOperationView.setVisible(!supplier.agentData?.agentOperation.isNullOrEmpty())
                    val paymentAgentPhone = supplier.agentData?.paymentAgentPhone?.joinToString()
                    supplierAgentPhoneTextView.text = paymentAgentPhone
                    agentPhoneView.setVisible(!paymentAgentPhone.isNullOrEmpty())
                    // agentType is mapped to its view model and then resolved to a string
                    // resource; a null agentType leaves the text null and hides the line.
                    val agentTypeName =
                            supplier.agentType
                                    ?.let { it.toAgentTypeVM() }
                                    ?.let { root.resources.getString(it.displayedName) }
                    supplierAgentTypeTextView.text = agentTypeName
                    agentIndicatorView.setVisible(!agentTypeName.isNullOrEmpty())
                    supplierOperatorNameTextView.text = supplier.agentData?.transferOpName
                    operatorNameView.setVisible(!supplier.agentData?.transferOpName.isNullOrEmpty())
                    supplierOperatorInnTextView.text = supplier.agentData?.transferOpInn
                    operatorInnView.setVisible(!supplier.agentData?.transferOpInn.isNullOrEmpty())
                    val transferOpPhone = supplier.agentData?.transferOpPhone?.joinToString()
                    supplierOperatorPhoneTextView.text = transferOpPhone
                    operatorPhoneView.setVisible(!transferOpPhone.isNullOrEmpty())
                    supplierOperatorAdddressTextView.text = supplier.agentData?.transferOpAddress
                    operatorAddressView.setVisible(!supplier.agentData?.transferOpAddress.isNullOrEmpty())
                }

                // A tap on the header flips the details panel. The arrow rotation is read after
                // the flip, so it is 180 degrees when the panel is open and 0 when it is closed.
                binding.ffd12SupplierInformationView.supplierParentView.setOnClickListener {
                    binding.ffd12SupplierInformationView.supplierFullInformationView.root.apply {
                        setVisible(!getVisible())
                    }
                    binding.ffd12SupplierInformationView.supplierArrowImageView.rotation =
                            if (binding.ffd12SupplierInformationView.supplierFullInformationView.root.getVisible()) {
                                180f
                            } else {
                                0f
                            }
                }
            } else {
                binding.ffd12SupplierInformationView.root.viewGone()
            }
        }
    }

    /**
     * Visibility follows isOptionsEnable, but the click listener is attached either way.
     */
    private fun bindOptions(item: OrderItemVM) {
        binding.optionsImageView.apply {
            setVisible(item.isOptionsEnable)
            setOnClickListener { optionsMenuCallback(view, item) }
        }
    }

    /**
     * The prepayment line shows for every type except NONE and ADVANCE; the remainder line shows
     * only for PREPAYMENT and CREDIT. For example, CREDIT_PAYMENT shows the credit_payment title
     * and its amount with no remainder, and any other visible type falls through to
     * offset_prepayment.
     */
    private fun bindCustomPayment(item: OrderItemVM) {
        binding.prepaymentTitleTextView.setVisible(
                item.customPaymentType != CustomPaymentType.NONE && item.customPaymentType != CustomPaymentType.ADVANCE)
        binding.prepaymentAmountTextView.setVisible(
                item.customPaymentType != CustomPaymentType.NONE && item.customPaymentType != CustomPaymentType.ADVANCE)
        binding.remainderTitleTextView.setVisible(
                item.customPaymentType == CustomPaymentType.PREPAYMENT || item.customPaymentType == CustomPaymentType.CREDIT)
        binding.remainderAmountTextView.setVisible(
                item.customPaymentType == CustomPaymentType.PREPAYMENT || item.customPaymentType == CustomPaymentType.CREDIT)

        val titleId = when {
            item.customPaymentType == CustomPaymentType.PREPAYMENT -> R.string.prepayment
            item.customPaymentType == CustomPaymentType.CREDIT -> R.string.installment
            item.customPaymentType == CustomPaymentType.CREDIT_PAYMENT -> R.string.credit_payment
            else -> R.string.offset_prepayment
        }

        binding.prepaymentTitleTextView.setText(titleId)
        binding.prepaymentAmountTextView.text = item.formatCustomPaymentAmount
        binding.remainderAmountTextView.text = item.formatRemainderAmount
    }

    /**
     * Builds the code summary and list. For non-fur items the summary formats okCount against
     * total, and the badge is red if any code has an error result, green if all succeeded,
     * otherwise yellow. For example, results 15, 15, 0 give okCount 2 of total 3 and a yellow
     * badge, while 15, 1, 0 give red. Fur items show only the code count.
     */
    private fun setupDataMatrixes(item: OrderItemVM) {
        val orderItem: OrderItem? = (item.orderItem as OrderItem?)
        val isFurItem = isFurItem(orderItem)

        orderItem?.also { orderItem ->
            orderItem.markingDataStatuses?.apply {
                // Quantity is truncated to Int and compared with the number of statuses; a
                // mismatch is only logged, and the list is still built from the statuses.
                val quantity = orderItem.quantity?.toInt()
                if (quantity == null || quantity != size) {
                    timber().i("MOB-4496 SIZE(${size}) != QUANTITY($quantity)")
                }

                val errorCount = count { isMinus(it.ffd12ResultCode) }
                val okCount = count { isPlus(it.ffd12ResultCode) }
                val total: Int = size

                if (!isFurItem) {
                    binding.markingDetailsTextView.text =
                            view.resources.getString(R.string.ffd12_cnt_format, okCount, total)

                    when {
                        (errorCount != 0) -> updateMarkIndicatorView(R.string.m_minus, R.color.red)
                        (okCount == total) -> updateMarkIndicatorView(R.string.m_plus, R.color.green)
                        else -> updateMarkIndicatorView(R.string.m_normal, R.color.yellow)
                    }
                } else {
                    binding.markingDetailsTextView.text = total.toString()
                }

                // Cleared first because holders are reused; without this, codes from earlier bound
                // items would pile up in the container.
                binding.markingCodesView.removeAllViews()

                // Each non-fur code gets its full status and a tap handler that passes this code's
                // status to dataMatrixMenuCallback; fur codes use populateFurStatus and get no tap
                // handler.
                forEach { dataMatrixStatus ->
                    val dataMatrixView = OrderDataMatrixView(view.context)
                    if (!isFurItem) {
                        dataMatrixView.populate(dataMatrixStatus)
                        dataMatrixView.binding.dataMatrixView.setOnClickListener {
                            dataMatrixMenuCallback(dataMatrixView, item, dataMatrixStatus)
                        }
                    } else {
                        dataMatrixView.populateFurStatus(dataMatrixStatus)
                    }

                    binding.markingCodesView.addView(dataMatrixView)
                }

                // Expand the codes list if some code failed or is not checked yet
                val containsNotChecked = any { (it.ffd12Status == FFD12Status.NOT_CHECKED) ||
                        (it.ffd12Status == FFD12Status.UNKNOWN && it.sendImcRequest != null) }

                // Opens the list and stores that on the item, so while any error or unchecked code
                // remains, every rebind reopens it even if the user collapsed it.
                if (errorCount > 0 || containsNotChecked) {
                    item.areDatamatrixesShown = true
                    binding.markingCodesView.viewVisible()
                }
            }
        }
    }

    /**
     * The modifier list is rebuilt on every bind, and an empty list hides the container. Each pair
     * passes first and second to OrderModifierView.populate.
     */
    private fun setupModifiers(subItems: List<Pair<String, String>>) {
        binding.modifiersView.removeAllViews()
        if (subItems.isEmpty()) {
            binding.modifiersView.setVisibility(View.GONE)
        } else {
            subItems.forEach { subItem ->
                val modifierView = OrderModifierView(view.context)
                modifierView.populate(subItem.first ?: "", subItem.second)
                binding.modifiersView.addView(modifierView)
            }
            binding.modifiersView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * A null discount hides both the name and the sum; otherwise first becomes the name text and
     * second the sum text.
     */
    private fun setupDiscount(discount: Pair<String, String>?) {
        with(binding) {
            if (discount != null) {
                binding.discountNameTextView.visibility = View.VISIBLE
                binding.discountSumTextView.visibility = View.VISIBLE
                binding.discountNameTextView.text = discount.first
                binding.discountSumTextView.text = discount.second
            } else {
                binding.discountNameTextView.visibility = View.GONE
                binding.discountSumTextView.visibility = View.GONE
            }
        }
    }

    /**
     * The badge shows only when a taxation type is present and showSno is true. The when gives
     * each listed type its string and background, and any other type uses its own displayTextRes
     * on yellow. When hidden, the badge's text and background are left unchanged.
     */
    private fun setUpSno(taxationType: TaxationType?, isSnoVisible: Boolean) {
        val isVisible = taxationType != null && isSnoVisible
        if (isVisible) {
            taxationType?.let {
                when (it) {
                    TaxationType.OSN -> updateSnoItem(R.string.order_item_osn, R.drawable.bg_rect_azure_radius_4)
                    TaxationType.USN_INCOME,
                    TaxationType.USN_INCOME_OUTCOME -> updateSnoItem(R.string.order_item_usn, R.drawable.bg_rect_bright_orange_radius_4)
                    TaxationType.ENVD -> updateSnoItem(R.string.order_item_envd, R.drawable.bg_rect_green_radius_4)
                    TaxationType.ESN -> updateSnoItem(R.string.order_item_esn, R.drawable.bg_rect_camo_green_radius_4)
                    TaxationType.PATENT -> updateSnoItem(R.string.order_item_patent, R.drawable.bg_rect_indigo_radius_4)
                    TaxationType.MANDATORY_PATENT -> updateSnoItem(R.string.order_item_op, R.drawable.bg_rect_tuna_radius_4)
                    TaxationType.USN_SINGLE -> updateSnoItem(R.string.order_item_usnen, R.drawable.bg_rect_nefrit_raduis_4)
                    TaxationType.CONTRACT -> updateSnoItem(R.string.order_item_nk, R.drawable.bg_rect_camo_green_radius_4)
                    TaxationType.FREE_ZONE -> updateSnoItem(R.string.order_item_sez, R.drawable.bg_rect_bright_orange_radius_4)
                    TaxationType.USN_RETAIL -> updateSnoItem(R.string.order_item_usnr, R.drawable.bg_rect_indigo_radius_4)
                    TaxationType.MINING -> updateSnoItem(R.string.order_item_mng, R.drawable.bg_rect_yellow_radius_4)
                    TaxationType.VOLUNTARY_PATENT -> updateSnoItem(R.string.order_item_dp, R.drawable.bg_rect_purple_radius_4)
                    TaxationType.HIGH_TECH -> updateSnoItem(R.string.order_item_pvt, R.drawable.bg_rect_green_radius_4)
                    else -> updateSnoItem(it.displayTextRes, R.drawable.bg_rect_yellow_radius_4)
                }
            }
        }
        binding.snoIndicatorTextView.setVisible(isVisible)
    }

    private fun updateSnoItem(@StringRes textId: Int, @DrawableRes drawableId: Int) {
        binding.snoIndicatorTextView.setBackgroundResource(drawableId)
        binding.snoIndicatorTextView.text = view.resources.getString(textId)
    }

    /**
     * Result codes listed here count as errors for the red badge and for opening the list; any
     * other value is neither an error nor a success.
     */
    private fun isMinus(result: Int): Boolean {
        return when (result) {
            1, 17, 5, 7 -> true
            else -> false
        }
    }

    /**
     * Only this single result code counts as a successful check toward okCount and the green
     * badge.
     */
    private fun isPlus(result: Int): Boolean = result == 15
}
