/*
 * Declares the calls a presenter can make on this view: four refund views that carry the item,
 * sums, comment and an optional email or phone, plus error, visibility and company-email updates.
 */
package ru.altevel.paymenthistory.presentation.contract

import java.math.BigDecimal

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

/**
 * Sets OneExecutionStateStrategy as the default for every method, which is the strategy each
 * command in the State class uses.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IPaymentHistoryCommentView : MvpView {
    fun showFinalRefundView(itemVM: PaymentHistoryItemVM, cashSum: BigDecimal, cardSum: BigDecimal, comment: String, emailOrPhone: String?)
    fun showInputCashRefundView(itemVM: PaymentHistoryItemVM, price: BigDecimal, comment: String, emailOrPhone: String?)
    fun showSigmaPayRefundView(itemVM: PaymentHistoryItemVM, cashSum: BigDecimal, cardSum: BigDecimal, comment: String, emailOrPhone: String?)
    fun showQrCodeRefundView(itemVM: PaymentHistoryItemVM, cashSum: BigDecimal, cardSum: BigDecimal, comment: String, emailOrPhone: String?)
    fun hideLoadingAndKeyboard()
    fun setPhoneError(error: Int)
    fun setCompanyEmailError(error: Int)
    fun setEmailError(error: Int)
    fun showDigitalReceipt(visible: Boolean)
    fun showCompanyEmail(visible: Boolean)
    fun setCompanyEmail(companyEmail: String)
    fun setCompanyEmailActive()
}
