/*
 * Lets the user choose how many units of an order line to return and, when custom-sum refunds are
 * enabled, what refund price to use. At render time prepareInputMode picks either a free-text
 * quantity field or a bounded plus/minus counter. Pressing done runs validate, which reads the
 * quantity through getSelectedResult and isResultValid and checks the price field. Only when both
 * checks pass are the callbacks given a copy built by getSelectedItem. isPlusMinusCounterUsed and
 * stringResult are shared state that this chain reads and rewrites.
 */
package ru.altevel.paymenthistory.presentation.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.BigDecimalUtils
import ru.altevel.base.utils.QaslUtil
import ru.altevel.base.utils.ViewUtil
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.databinding.DialogReturnQuantityBinding
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM

class ReturnQuantityFilterDialog(
        context: Context,
        private val index: Int,
        private val onSelectQuantity: (OrderDetailItemVM, Int) -> Unit,
        private val onSelectCustomPrice: (OrderDetailItemVM, Int, BigDecimal) -> Unit,
        private val currentItem: OrderDetailItemVM,
        private val isCustomSumRefundEnabled:Boolean
) : BaseQaslDialog(context) {

    override val contentLayout: Int = R.layout.dialog_return_quantity
    private lateinit var binding: DialogReturnQuantityBinding

    /**
     * Set by prepareInputMode; decides where the quantity is read from and whether fractional
     * quantities are refused.
     */
    private var isPlusMinusCounterUsed = false

    /**
     * Raw quantity text taken from the current input mode, trimmed in place by isResultValid.
     */
    private var stringResult: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReturnQuantityBinding.bind(view!!)
    }

    override fun render() {
        setTitle(R.string.return_dialog_header)
        prepareInputMode()

        // Keeps the dialog open after a failed validation so the input and error marks stay; the
        // OK handler dismisses itself on success.
        setDismissOnOkButton(false)

        binding.freePriceEditText.setVisible(isCustomSumRefundEnabled)
        binding.freePriceEditText.setPriceInputType()
        // Prefilled with the per-item price, so an untouched field still parses in validate.
        binding.freePriceEditText.setText(Money.createOrZero(currentItem.priceToShowForOneItem).format(false, true))

        setOkButton(R.string.action_btn_done) {
            if (validate()) {
                onSelectQuantity(getSelectedItem(), index)
                if (isCustomSumRefundEnabled) {
                    onSelectCustomPrice(getSelectedItem(), index, BigDecimalUtils.parseString(binding.freePriceEditText.text, 3))
                }
                dismiss()
            }

        }

        setCancelButton(R.string.cancel) {
            dismiss()
        }
    }

    /**
     * Runs both checks instead of stopping at the first failure, so quantity and price errors can
     * show together; a price that fails to parse is caught and marked as incorrect.
     */
    private fun validate(): Boolean {
        var result = true
        val selectedResult = getSelectedResult()
        if (selectedResult != null && selectedResult.compareTo(BigDecimal.ZERO) != 0) {
            result = true
        }
        else {
            binding.quantityEditText.setError(context.getString(R.string.incorrect_field))
            result = false
        }

        try {
            val price = BigDecimalUtils.parseString(binding.freePriceEditText.text, 3)
            // The custom price may not exceed the item price: 150 against a price of 120 is
            // rejected.
            if (price > currentItem.price) {
                binding.freePriceEditText.setError(context.getString(R.string.refund_custom_price_error))
                result = false
            }
        }
        catch (e: Exception){
            binding.freePriceEditText.setError(context.getString(R.string.incorrect_field))
            result = false
        }

        return result
    }

    private fun getSelectedItem(): OrderDetailItemVM {
        val vm = OrderDetailItemVM.copyItem(currentItem)
        val selectedResult = getSelectedResult()!!

        vm.quantity = selectedResult

        //Скидку делим пропорционально количеству!
        if (selectedResult.compareTo(currentItem.quantity) != 0
                && currentItem.discount != null) {
            vm.discount!!.value = currentItem.discount!!.discountValue.divide(
                    currentItem.quantity,
                    RoundingMode.HALF_UP).multiply(
                    selectedResult)

            // Discounts below one are forced to two decimal places with half-up rounding.
            if (currentItem.discount!!.discountValue < BigDecimal.ONE) {
                vm.discount!!.value = vm.discount!!.discountValue.setScale(2, RoundingMode.HALF_UP)
            }
        }
        return vm
    }

    /**
     * Both modes are parsed from the text field: a counter value passes through stringResult, is
     * written into the hidden text field by isResultValid and is read back from there. Returns
     * null whenever isResultValid fails.
     */
    private fun getSelectedResult() = run {
        stringResult = if (isPlusMinusCounterUsed) {
            binding.quantityPlusMinusCountView.getCount().toString()
        } else {
            binding.quantityEditText.text
        }

        if (isResultValid()) {
            BigDecimalUtils.parseString(binding.quantityEditText.text, 3)
        } else {
            null
        }
    }

    private fun isResultValid(): Boolean {
        var isResultValid = false
        if (stringResult == null) {
            DynamicToast.makeWarning(context, context.getString(R.string.refund_default_error), 0).show()
            return isResultValid
        }
        // Trailing commas are dropped, so "2,," becomes "2".
        while (stringResult!!.endsWith(",")) {
            stringResult = stringResult!!.substring(0, stringResult!!.length - 1)
        }
        // Leading double zeros are removed one character at a time, so "005" becomes "05".
        while (stringResult!!.startsWith("00")) {
            stringResult = stringResult!!.substring(1)
        }
        // The normalized text must be written back before the parse below, which reads the field,
        // not stringResult.
        binding.quantityEditText.setText(stringResult.toString())
        if (stringResult!!.startsWith(".")) {
            DynamicToast.makeWarning(context, context.getString(R.string.refund_default_error), 0).show()
            return isResultValid
        }
        if (stringResult == "" || stringResult == "0") {
            DynamicToast.makeWarning(context, context.getString(R.string.refund_default_error), 0).show()
            return isResultValid
        }
        val selectedResult = BigDecimalUtils.parseString(binding.quantityEditText.text, 3)
        // A quantity above the one on the order line is rejected.
        if (currentItem.quantity < selectedResult) {
            isResultValid = false
            DynamicToast.makeError(context, context.getString(R.string.refund_more_error), 1).show()
        } else {
            isResultValid = true
            // In counter mode only whole numbers pass: 2.50 strips to 2.5 with scale 1 and fails,
            // while 2.00 strips to 2 and passes.
            if (isPlusMinusCounterUsed && selectedResult.stripTrailingZeros().scale() > 0) {
                isResultValid = false
                DynamicToast.makeError(context, context.getString(R.string.refund_float_error), 1).show()
            }
        }
        return isResultValid
    }

    /**
     * The order of checks matters: a unit name containing a dash or an advance payment forces the
     * counter even for weight or free-price items. After that, free-price, weight and decimal
     * units whose name lacks "шт" get the text field, and everything else gets the counter.
     */
    private fun prepareInputMode() {
        if (currentItem.productUnitShortName?.lowercase(Locale.getDefault())?.contains("-") == true) {
            isPlusMinusCounterUsed = true
            preparePlusMinusView()
            return
        }
        if (currentItem.paymentMethod == PaymentMethod.ADVANCE) {
            isPlusMinusCounterUsed = true
            preparePlusMinusView()
            return
        }
        if (currentItem.isFreePrice || currentItem.productUnitType == OrderDetailItemVM.ProductUnitType.weight) {
            isPlusMinusCounterUsed = false
            prepareEditText()
            return
        }
        if (currentItem.productUnitType == OrderDetailItemVM.ProductUnitType.decimal
                && currentItem.productUnitShortName != null
                && currentItem.productUnitShortName!!.isNotEmpty()
                && !currentItem.productUnitShortName!!.lowercase(Locale.getDefault()).contains("шт")) {
            isPlusMinusCounterUsed = false
            prepareEditText()
        }
        else {
            isPlusMinusCounterUsed = true
            preparePlusMinusView()
        }
    }

    private fun prepareEditText() {
        viewVisible(binding.quantityEditText)
        viewGone(binding.quantityPlusMinusCountView)
        ViewUtil.disabledCopyPaste(binding.quantityEditText.editText)
        // The hint ends with the unit short name, or with the default count text when the name is
        // null or empty.
        binding.quantityEditText.setHintText(
                """${context.getString(R.string.fragment_dialog_payments_history_return_quantity_filter_hint)} ${if (currentItem.productUnitShortName != null && !currentItem.productUnitShortName!!.isEmpty()) currentItem.productUnitShortName else context.getString(R.string.product_details_count_default)}"""
        )
        binding.quantityEditText.editText.filters = arrayOf<InputFilter>(
                QaslUtil.InputUtils.getInputFilter(4, 3))
    }

    private fun preparePlusMinusView() {
        viewGone(binding.quantityEditText)
        viewVisible(binding.quantityPlusMinusCountView)
        binding.quantityPlusMinusCountView.setHintText(
                context.getString(R.string.product_details_count_title)
        )
        // The counter runs from 1 to the line quantity truncated to an integer, so a quantity of
        // 3.7 allows at most 3.
        binding.quantityPlusMinusCountView.setMaxCount(currentItem.quantity.toInt())
        binding.quantityPlusMinusCountView.setMinCount(BigDecimal.ONE.toInt())
    }
}
