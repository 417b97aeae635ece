/*
 * Drives a pin-pad dialog for a manual discount on one loyalty order item, entered either as a
 * money sum or as a percent. setOrderItem must be called first, because it chooses the mode,
 * creates the input helper and computes the starting values. Each keypress goes through the helper
 * to calcDiscounts, which asks the use case for the matching percent and money pair, stores the
 * value for the current mode in resultDiscountValue and shows both values. performAddDiscountClick
 * submits that discount to the use case and notifies the view once it is applied.
 */
package ru.altevel.loyalty.presentation.presenter

import java.math.BigDecimal
import java.util.Locale

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.SumInputHelper
import ru.altevel.base.utils.QaslCurrency
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.contract.ILoyaltyOrderUseCase
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.loyalty.presentation.contract.ILoyaltyItemManualDiscountView
import ru.altevel.loyalty.presentation.model.LoyaltyOrderItemModel

@InjectViewState
class LoyaltyItemManualDiscountPresenter @Inject constructor(
    private val interactor: ILoyaltyOrderUseCase
) : BasePresenter<ILoyaltyItemManualDiscountView>() {


    /**
     * Created in setUpDiscount, so pin-pad clicks before setOrderItem throw on the uninitialized
     * property.
     */
    private lateinit var pinPadInputHelper: SumInputHelper
    private var isMoneyMode: Boolean = true

    /**
     * One instance, rewritten in place by every calculation or mode switch, and it is what
     * performAddDiscountClick submits.
     */
    private val resultDiscountValue: Discount = Discount()

    private var previousDiscountValue: Discount = Discount(BigDecimal.ZERO, LoyaltyDiscountType.Absolute)
    private var currentMoneyValue: BigDecimal = BigDecimal.ZERO
    /**
     * Goes through its string when turned into BigDecimal, so 12.5f becomes exactly 12.5.
     */
    private var currentPercentValue: Float = 0.toFloat()

    private var orderItemVM: LoyaltyOrderItemModel? = null
    private var isAddMode: Boolean = true

    fun setOrderItem(orderItemVM: LoyaltyOrderItemModel) {
        this.orderItemVM = orderItemVM
        // compareTo is used so that a stored 0.00 also counts as no discount.
        isAddMode = orderItemVM.manualDiscount == null || orderItemVM.manualDiscount!!.discountValue.compareTo(BigDecimal.ZERO) == 0
        if (isAddMode) {
            previousDiscountValue = Discount(BigDecimal.ZERO, LoyaltyDiscountType.Relative)
            isMoneyMode = false
        } else {
            previousDiscountValue = orderItemVM.manualDiscount?.copy()
                ?: Discount(BigDecimal.ZERO, LoyaltyDiscountType.Absolute)
            isMoneyMode = orderItemVM.manualDiscount?.type == LoyaltyDiscountType.Absolute
        }
        // initTextViews and setUpDiscount reassign the mode set above. In add mode the zero value
        // makes initTextViews pick money mode, and the check below then switches to percent mode
        // because both calculated values are zero.
        initTextViews()
        setUpDiscount()
        calcDiscounts(previousDiscountValue.discountValue)
        if (currentMoneyValue.compareTo(BigDecimal.ZERO) == 0 && currentPercentValue == 0f) {
            setInsertSumModeOn(false)
        }
    }

    // type: 0 - digit, 1 - dot, 2 - erase
    fun performPinPadButtonClick(type: Int, value: Int) {
        // Any type other than 0, 1 or 2 is ignored, and the helper reports the new amount through
        // the listener set in setUpDiscount.
        when (type) {
            0 -> pinPadInputHelper.numberPressed(value)
            1 -> pinPadInputHelper.dotPressed()
            2 -> pinPadInputHelper.erasePressed()
        }
    }

    fun setInsertSumModeOn(value: Boolean) {
        isMoneyMode = value
        viewState.applyInsertSumModeOn(value)
        // Nothing is recalculated here and the last pair is reused, so if 10% gave 50.00 then
        // switching to money yields Absolute 50.00.
        if (isMoneyMode) {
            resultDiscountValue.setDiscount(LoyaltyDiscountType.Absolute, currentMoneyValue)
        } else {
            resultDiscountValue.setDiscount(LoyaltyDiscountType.Relative, BigDecimal(currentPercentValue.toString()))
        }
    }

    fun performAddDiscountClick() {
        // A percent above 100 is capped before submitting, so 120 becomes 100, while money values
        // are not capped.
        if (resultDiscountValue.type == LoyaltyDiscountType.Relative && resultDiscountValue.discountValue > BigDecimal(
                100
            )
        ) {
            resultDiscountValue.value = BigDecimal(100)
        }
        val subscribe = interactor.applyManualDiscountToOrderItem(
            orderItemVM!!.itemId!!,
            resultDiscountValue
        ).subscribeIOAndObserveMain()
            .subscribe({
                // The view is told only on success, and errors are only logged.
                viewState.sendResultDiscount()
            }, { throwable: Throwable -> timber().e(throwable) })
        untilDestroy(subscribe)
    }

    private fun initTextViews() {
        val activeOrderDiscountValue = orderItemVM?.manualDiscount?.copy()
            ?: Discount(BigDecimal.ZERO, LoyaltyDiscountType.Absolute)
        isMoneyMode = activeOrderDiscountValue.discountValue.compareTo(BigDecimal.ZERO) == 0
                || activeOrderDiscountValue.discountType == LoyaltyDiscountType.Absolute

        viewState.applyInsertSumModeOn(isMoneyMode)
    }

    private fun setUpDiscount() {
        // A non-zero previous discount overrides the mode from initTextViews with its own type.
        if (previousDiscountValue.discountValue.compareTo(BigDecimal.ZERO) != 0) {
            isMoneyMode = previousDiscountValue.discountType == LoyaltyDiscountType.Absolute
            viewState.applyInsertSumModeOn(isMoneyMode)
        }
        pinPadInputHelper = SumInputHelper.createStandardInstance()
        pinPadInputHelper.setInputListener { value, _ -> calcDiscounts(value) }
    }

    private fun calcDiscounts(value: BigDecimal) {
        // The pair holds the percent first and the money second, and value is read as money or
        // percent according to isMoneyMode.
        val pair = interactor.calcDiscountForOrderItem(orderItemVM!!.itemId!!, value, isMoneyMode)
        currentMoneyValue = pair.second
        currentPercentValue = pair.first
        if (isMoneyMode) {
            resultDiscountValue.setDiscount(LoyaltyDiscountType.Absolute, currentMoneyValue)
        } else {
            resultDiscountValue.setDiscount(LoyaltyDiscountType.Relative, BigDecimal(currentPercentValue.toString()))
        }
        // The sum is formatted with two decimals in the device locale, so 150.5 shows as 150.50 or
        // 150,50.
        viewState.setSum(String.format(Locale.getDefault(), "%.2f", currentMoneyValue) + " " + QaslCurrency.RUB.note)
        viewState.setPercent(String.format(Locale.getDefault(), "%.2f", currentPercentValue) + "%")
    }

}
