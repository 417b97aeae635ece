/*
 * Drives the step where a refund's receipt delivery and comment are settled, and then routes to
 * the next refund screen by payment method. On attach it shows the digital receipt options only
 * when a paper refund check is not set to print. It also shows the company email, prefilled from
 * printer preferences, when the refund-company-mail subscription is enabled. onNextClick validates
 * the active contact fields, picks one contact for the receipt, may store the company email, and
 * opens the screen that matches the operation.
 */
package ru.altevel.paymenthistory.presentation.presenter

import java.math.BigDecimal
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.isPhoneValid
import ru.altevel.base.utils.Validator
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryScope
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryCommentView
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

@InjectViewState
@PaymentHistoryScope
class PaymentHistoryCommentPresenter @Inject constructor(
        private val buildInfoProvider: IBuildInfoProvider,
        private val printerPreferencesHelper: PrinterPreferencesHelper,
        private val subscriptionHelper: SubscriptionHelper
) : BasePresenter<IPaymentHistoryCommentView>() {

    override fun attachView(view: IPaymentHistoryCommentView) {
        super.attachView(view)

        // A printed check and the digital receipt options exclude each other here; the company
        // email fields only matter when the digital options are shown.
        if (printerPreferencesHelper.printRefundCheck) {
            viewState.showDigitalReceipt(false)
        } else {
            viewState.showDigitalReceipt(true)
            if (subscriptionHelper.isEnabled(Subscription.REFUND_COMPANY_MAIL)) {
                viewState.showCompanyEmail(true)
                viewState.setCompanyEmail(printerPreferencesHelper.companyEmail)
                viewState.setCompanyEmailActive()
            } else {
                viewState.showCompanyEmail(false)
            }
        }
    }

    /**
     * The three validators treat an empty string as valid. On failure, each sets an error on its
     * own field and returns false.
     */
    private fun validateEmail(email: String): Boolean {
        if (email.isEmpty() || Validator.isEMailValid(email)) {
            return true
        }
        viewState.setEmailError(R.string.incorrect_field)
        return false
    }

    private fun validatePhone(phone: String): Boolean {
        if (phone.isEmpty() || isPhoneValid(phone, buildInfoProvider.isKirgizia)) {
            return true
        }
        viewState.setPhoneError(R.string.incorrect_field)
        return false
    }

    private fun validateCompanyEmail(email: String): Boolean {
        if (email.isEmpty() || Validator.isEMailValid(email)) {
            return true
        }
        viewState.setCompanyEmailError(R.string.incorrect_field)
        return false
    }

    fun onNextClick(isCompanyEmailActive: Boolean,
                    companyEmail: String,
                    isEmailActive: Boolean,
                    email: String,
                    isPhoneActive: Boolean,
                    phone: String,
                    itemVM: PaymentHistoryItemVM,
                    price: BigDecimal,
                    comment: String) {


        // Contacts are checked only when no paper check is printed. The checks run email, phone,
        // then company email, and stop at the first failure, so at most one field error shows per
        // click.
        if (!printerPreferencesHelper.printRefundCheck) {
            if (isEmailActive && !validateEmail(email)) {
                return
            }

            if (isPhoneActive && !validatePhone(phone)) {
                return
            }

            if (isCompanyEmailActive && !validateCompanyEmail(companyEmail)) {
                return
            }
        }

        viewState.hideLoadingAndKeyboard()
        // The contact goes by priority: none when printing, then company email, then email, then
        // phone. The phone branch does not look at isPhoneActive; it is skipped only when the text
        // equals the bare prefix. Spaces are removed, so "+7 900 123" becomes "+7900123".
        val emailOrPhone = (if (printerPreferencesHelper.printRefundCheck) {
            null
        } else if (isCompanyEmailActive) {
            companyEmail
        } else if (isEmailActive) {
            email
        } else if (phone != buildInfoProvider.phonePrefix) {
            phone
        } else {
            null
        })?.replace(" ", "")

        // The company email is saved only when preferences hold none yet, so an existing saved
        // address is never overwritten here.
        if (isCompanyEmailActive && companyEmail.isNotEmpty() && Validator.isEMailValid(companyEmail)) {
            if (printerPreferencesHelper.companyEmail.isEmpty()) {
                printerPreferencesHelper.companyEmail = companyEmail
            }
        }

        when {
            // Combo goes to cash entry with the full price. Cash puts the price in the first
            // amount slot and zero in the second. QR code, operating account and the reader-type
            // cases put zero first and the price second.
            itemVM.paymentMethod == TransactionMethod.Combo -> viewState.showInputCashRefundView(itemVM, price, comment, emailOrPhone)
            itemVM.paymentMethod == TransactionMethod.Cash -> viewState.showFinalRefundView(itemVM, price, BigDecimal.ZERO, comment, emailOrPhone)
            itemVM.paymentMethod== TransactionMethod.QrCode -> viewState.showQrCodeRefundView(itemVM, BigDecimal.ZERO, price, comment, emailOrPhone)
            itemVM.paymentMethod == TransactionMethod.OperatingAccount -> viewState.showFinalRefundView(itemVM, BigDecimal.ZERO, price, comment, emailOrPhone)
            else -> when (itemVM.readerType) {
                ReaderType.SigmaPay -> viewState.showSigmaPayRefundView(itemVM, BigDecimal.ZERO, price, comment, emailOrPhone)
                else -> viewState.showFinalRefundView(itemVM, BigDecimal.ZERO, price, comment, emailOrPhone)
            }
        }
    }
}
