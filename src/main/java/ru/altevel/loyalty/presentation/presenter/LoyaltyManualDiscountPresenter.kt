/*
 * Drives a pin-pad dialog for a manual discount on the whole order, entered as a money sum or as a
 * percent. setInitialDiscount must run first, because it takes the starting discount, chooses the
 * mode, creates the input helper and computes the starting values. Keypresses reach calcDiscounts,
 * which asks the use case for the percent and money pair, keeps the value for the current mode in
 * resultDiscountValue and shows both values. performAddDiscountClick hands the result back to the
 * view as a presentation model and never calls the use case.
 */
package ru.altevel.loyalty.presentation.presenter

import java.math.BigDecimal
import java.util.Locale

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import ru.altevel.base.presentation.ui.utils.SumInputHelper
import ru.altevel.base.utils.QaslCurrency
import ru.altevel.loyalty.contract.ILoyaltyOrderUseCase
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.loyalty.presentation.contract.ILoyaltyManualDiscountView
import ru.altevel.loyalty.presentation.model.DiscountPresentationModel

@InjectViewState
class LoyaltyManualDiscountPresenter @Inject constructor(
    private val interactor: ILoyaltyOrderUseCase
) : MvpPresenter<ILoyaltyManualDiscountView>() {

    private lateinit var pinPadInputHelper: SumInputHelper

    private var isMoneyMode: Boolean = true

    private val resultDiscountValue: Discount = Discount()

    private var previousDiscountValue: Discount = Discount(BigDecimal.ZERO, LoyaltyDiscountType.Absolute)
    private var currentMoneyValue: BigDecimal = BigDecimal.ZERO
    private var currentPercentValue: Float = 0.toFloat()

    fun setInitialDiscount(currentDiscount: DiscountPresentationModel?) {
        // With null, the previous value stays as it was: the zero absolute default on first use,
        // or whatever an earlier call set.
        if (currentDiscount != null) {
            previousDiscountValue = DiscountPresentationModel.mapToDiscount(currentDiscount)
        }
        initTextViews()
        setUpDiscount()
        calcDiscounts(previousDiscountValue.discountValue)
        // Both values being zero means no discount is set yet, so the dialog opens in percent
        // mode.
        if (currentMoneyValue.compareTo(BigDecimal.ZERO) == 0 && currentPercentValue == 0f) {
            setInsertSumModeOn(false)
        }
    }

    // type: 0 - digit, 1 - dot, 2 - erase
    fun performPinPadButtonClick(type: Int, value: Int) {
        // The helper reports the new amount through the listener from setUpDiscount, and any other
        // type does nothing.
        when (type) {
            0 -> pinPadInputHelper.numberPressed(value)
            1 -> pinPadInputHelper.dotPressed()
            2 -> pinPadInputHelper.erasePressed()
        }
    }

    fun setInsertSumModeOn(value: Boolean) {
        // The last calculated pair is reused without recalculating, so both modes stay consistent
        // with the same input.
        isMoneyMode = value
        viewState.applyInsertSumModeOn(value)
        if (isMoneyMode) {
            resultDiscountValue.setDiscount(LoyaltyDiscountType.Absolute, currentMoneyValue)
        } else {
            resultDiscountValue.setDiscount(LoyaltyDiscountType.Relative, BigDecimal(currentPercentValue.toString()))
        }
    }

    fun performAddDiscountClick() {
        // A percent above 100 is capped to 100, and the discount is only passed to the view, not
        // applied here.
        if (resultDiscountValue.type == LoyaltyDiscountType.Relative && resultDiscountValue.discountValue > BigDecimal(
                100
            )
        ) {
            resultDiscountValue.value = BigDecimal(100)
        }
        viewState.sendResultDiscount(DiscountPresentationModel.mapFromDiscount(resultDiscountValue))
    }

    fun initTextViews() {
        // The mode follows the order's active discount, which means money mode when that discount
        // is zero or absolute.
        val activeOrderDiscountValue = interactor.getActiveOrderDiscountValue()
        isMoneyMode = activeOrderDiscountValue.discountValue.compareTo(BigDecimal.ZERO) == 0
                || activeOrderDiscountValue.discountType == LoyaltyDiscountType.Absolute

        viewState.applyInsertSumModeOn(isMoneyMode)
    }

    private fun setUpDiscount() {
        // A non-zero starting discount overrides that choice with its own type.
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
        val pair = interactor.calcDiscounts(isMoneyMode, value)
        currentMoneyValue = pair.second
        currentPercentValue = pair.first
        if (isMoneyMode) {
            resultDiscountValue.setDiscount(LoyaltyDiscountType.Absolute, currentMoneyValue)
        } else {
            resultDiscountValue.setDiscount(LoyaltyDiscountType.Relative, BigDecimal(currentPercentValue.toString()))
        }
        // Two decimals in the device locale, so 150.5 shows as 150.50 or 150,50.
        viewState.setSum(String.format(Locale.getDefault(), "%.2f", currentMoneyValue) + " " + QaslCurrency.RUB.note)
        viewState.setPercent(String.format(Locale.getDefault(), "%.2f", currentPercentValue) + "%")
    }


}
