/*
 * Presenter for the electronic-receipt form. On first attach it fills the view from the shared
 * ElectronicReceiptVM and the printer preferences, then picks the active contact field: email,
 * phone or company email. saveElectronicReceipt validates only the active fields, may store the
 * company email, writes the inputs back into the VM, may turn off paper printing, saves through
 * the use case and closes the view. Company-email mode needs the COMPANY_MAIL subscription with
 * paper-check printing off.
 */
package ru.altevel.payment.presentation.presenter

import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.Validator
import ru.altevel.base.utils.formatPhone
import ru.altevel.base.utils.isPhoneValid
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.payment.R
import ru.altevel.payment.di.electronicreceipt.PaymentDigitalReceiptScope
import ru.altevel.payment.domain.model.ElectronicReceiptVM
import ru.altevel.payment.domain.usecase.ElectronicReceiptUseCase
import ru.altevel.payment.presentation.contract.IDigitalReceiptFragment

@InjectViewState
@PaymentDigitalReceiptScope
class DigitalReceiptPresenter @Inject constructor(
        private val electronicReceiptVM: ElectronicReceiptVM,
        private val useCase: ElectronicReceiptUseCase,
        private val buildInfoProvider: IBuildInfoProvider,
        private val printerPreferenceHelper: PrinterPreferencesHelper,
        private val subscriptionHelper: SubscriptionHelper
) : BasePresenter<IDigitalReceiptFragment>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The feedback option is only given a special state when its subscription is disabled.
        if (!subscriptionHelper.isEnabled(Subscription.FEEDBACK_ON_PAYMENT_OPERATION)) {
            viewState.setSendFeedbackState(
                    SubscriptionHandler.handle(
                            Subscription.FEEDBACK_ON_PAYMENT_OPERATION,
                            subscriptionHelper.getSubscriptionState(Subscription.FEEDBACK_ON_PAYMENT_OPERATION)
                    )
            )
        }

        // paidTariff is true only if COMPANY_MAIL is enabled and paper checks are not printed.
        var paidTariff = false
        if (subscriptionHelper.isEnabled(Subscription.COMPANY_MAIL) &&
                !printerPreferenceHelper.printPaperCheck
        ) {
            paidTariff = true
        }

        viewState.showCompanyEmail(paidTariff)
        setReceipt(paidTariff)
    }

    override fun onDestroy() {
        // The view component is released before the base cleanup runs.
        viewState.releaseComponent()
        super.onDestroy()
    }

    private fun setReceipt(paidTariff: Boolean) {
        // A null VM email counts as "". So when no company email is stored either, an empty email
        // is treated as the company email.
        val isCompanyEmail = (electronicReceiptVM.email ?: "") == printerPreferenceHelper.companyEmail

        viewState.also { state ->
            state.setSendFeedbackEnabledAndChecked(electronicReceiptVM.needToSendElectronicReceipt)
            // The company address is kept out of the personal email field.
            if (isCompanyEmail)
                state.setEmail("")
            else
                state.setEmail(electronicReceiptVM.email ?: "")

            state.setPhone(formatPhone(electronicReceiptVM.phoneNumber ?: "", buildInfoProvider.isKirgizia))
            state.setCompanyEmail(printerPreferenceHelper.companyEmail)

            when {
                // Company email is active only if paidTariff is true and the VM email matches it.
                // Otherwise an active email shows the email field, and an inactive one shows
                // phone.
                electronicReceiptVM.isEmailActive -> if (paidTariff && isCompanyEmail) state.setCompanyEmailActive() else state.setEmailActive()
                else -> state.setPhoneActive()
            }
        }
    }

    /**
     * Each validator sets an error on its field and returns false. The message is
     * field_cannot_be_empty for "" and incorrect_field for bad input.
     */
    private fun validateEmail(email: String): Boolean {
        if (email.isEmpty()) {
            viewState.setEmailError(R.string.field_cannot_be_empty)
            return false
        } else if (!Validator.isEMailValid(email)) {
            viewState.setEmailError(R.string.incorrect_field)
            return false
        }
        return true
    }

    private fun validatePhone(phone: String): Boolean {
        if (phone.isEmpty()) {
            viewState.setPhoneError(R.string.field_cannot_be_empty)
            return false
        } else if (!isPhoneValid(phone, buildInfoProvider.isKirgizia)) {
            viewState.setPhoneError(R.string.incorrect_field)
            return false
        }
        return true
    }

    private fun validateCompanyEmail(email: String): Boolean {
        if (email.isEmpty()) {
            viewState.setCompanyEmailError(R.string.field_cannot_be_empty)
            return false
        } else if (!Validator.isEMailValid(email)) {
            viewState.setCompanyEmailError(R.string.incorrect_field)
            return false
        }
        return true
    }

    fun saveElectronicReceipt(
            email: String,
            phone: String,
            companyEmail: String,
            isEmailActive: Boolean,
            isPhoneActive: Boolean,
            isCompanyEmailActive: Boolean,
            needToSendSigmaElectronicReceipt: Boolean) {

        // True only if the VM holds no email and no phone yet, and some active field now has a
        // value. For example, with both null and a phone entered while phone is active, it is
        // true. This must be read before the VM is overwritten below.
        val needHardPrinting = electronicReceiptVM.email.isNullOrEmpty() and electronicReceiptVM.phoneNumber.isNullOrEmpty() and ((isEmailActive and email.isNotEmpty() and electronicReceiptVM.email.isNullOrEmpty()) or (isCompanyEmailActive and companyEmail.isNotEmpty() and electronicReceiptVM.email.isNullOrEmpty()) or (isPhoneActive and phone.isNotEmpty()  and electronicReceiptVM.phoneNumber.isNullOrEmpty()))

        // Checks stop at the first failing field, so each call shows one error at most.
        if (isEmailActive && !validateEmail(email)) return
        if (isPhoneActive && !validatePhone(phone)) return
        if (isCompanyEmailActive && !validateCompanyEmail(companyEmail)) return

        // The company email is saved to preferences only when none is stored, so an existing
        // address is kept.
        if (isCompanyEmailActive && companyEmail.isNotEmpty() && validateCompanyEmail(companyEmail) && printerPreferenceHelper.companyEmail.isEmpty()) {
            printerPreferenceHelper.companyEmail = companyEmail
        }

        electronicReceiptVM.also { it ->
            it.email = if (isCompanyEmailActive) companyEmail else email
            // The phone is stored whichever field is active.
            it.phoneNumber = phone
            it.isEmailActive = isEmailActive || isCompanyEmailActive
            it.needToSendElectronicReceipt = needToSendSigmaElectronicReceipt
        }

        // Paper printing for this receipt is switched off only when paper checks are off and this
        // is the first contact entered.
        if (!printerPreferenceHelper.printPaperCheck && needHardPrinting) {
            electronicReceiptVM.isPrintPaperReceipt = false
        }
        useCase.saveElectronicReceipt(electronicReceiptVM)

        // The form closes only after a save that passed validation.
        viewState.close()
    }

}
