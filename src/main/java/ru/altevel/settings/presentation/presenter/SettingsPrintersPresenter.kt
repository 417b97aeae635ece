/*
 * Backs the printer settings screen, mirroring PrinterPreferencesHelper values to switches and an
 * email field, and writing each change straight back. On attach it also disables the options whose
 * subscriptions are inactive. One rule links the correction report switch and the company email.
 * The report may be turned off only while a non-empty, valid email is stored. Clearing the email
 * while the report is off forces the report back on. A separate action prints a test receipt in
 * the background.
 */
package ru.altevel.settings.presentation.presenter

import moxy.InjectViewState
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.Validator
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.settings.R
import ru.altevel.settings.contract.ISettingsReceiptManager
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.presentation.contract.ISettingsPrintersView
import javax.inject.Inject

@InjectViewState
@SettingsScope
class SettingsPrintersPresenter @Inject constructor(
        private val fiscalPrinterManager: FiscalPrinterManager,
        private val receiptManager: ISettingsReceiptManager,
        private val subscriptionHelper: SubscriptionHelper,
        private val printerPreferencesHelper: PrinterPreferencesHelper,
        private val buildInfoProvider: IBuildInfoProvider
) : BasePresenter<ISettingsPrintersView>() {

    /**
     * Runs on every attach, so the view is refilled from preferences each time it returns.
     */
    override fun attachView(view: ISettingsPrintersView) {
        super.attachView(view)

        // для счетчика 5 версии не нужно видеть блок печати слипов эквайринга
        viewState.setTerminalSlipBlockVisible(!buildInfoProvider.isSigma5)

        viewState.setCompanyEmail(printerPreferencesHelper.companyEmail)
        viewState.setPaperCheckSwitchToggle(printerPreferencesHelper.printPaperCheck)
        viewState.setRefundCheckSwitchToggle(printerPreferencesHelper.printRefundCheck)
        viewState.setCorrectionReportSwitchToggle(printerPreferencesHelper.printCorrectionReport)
        viewState.setShiftsReportSwitchToggle(printerPreferencesHelper.printShiftsReport)
        viewState.setZeroSumsReportSwitchToggle(printerPreferencesHelper.printZeroSumsInShiftsReport)
        viewState.setTerminalReportSwitchToggle(printerPreferencesHelper.printTerminalReport)
        viewState.setTerminalSlipSwitchToggle(printerPreferencesHelper.printTerminalSlip)

        // Each check only sends a disabled state when the subscription is inactive; an active
        // subscription sends nothing, so the view must start enabled.
        if (!subscriptionHelper.isEnabled(Subscription.ZERO_REPORTS)) {
            viewState.setZeroSumsReportsDisabledState(SubscriptionHandler.handle(Subscription.ZERO_REPORTS,
                    subscriptionHelper.getSubscriptionState(Subscription.ZERO_REPORTS)))
        }

        if (!subscriptionHelper.isEnabled(Subscription.CORRECTION_CHECK_OFF)) {
            viewState.setCorrectionReportDisabledState(SubscriptionHandler.handle(Subscription.CORRECTION_CHECK_OFF,
                    subscriptionHelper.getSubscriptionState(Subscription.CORRECTION_CHECK_OFF)))
        }

        if (!subscriptionHelper.isEnabled(Subscription.OPEN_AND_CLOSE_SHIFT)) {
            viewState.setShiftsReportDisabledState(SubscriptionHandler.handle(
                    Subscription.OPEN_AND_CLOSE_SHIFT,
                    subscriptionHelper.getSubscriptionState(Subscription.OPEN_AND_CLOSE_SHIFT)
            ))
        }

        if (!subscriptionHelper.isEnabled(Subscription.COMPANY_MAIL)) {
            viewState.setCompanyEmailDisabledState(SubscriptionHandler.handle(
                    Subscription.COMPANY_MAIL,
                    subscriptionHelper.getSubscriptionState(Subscription.COMPANY_MAIL)
            ))
        }
    }

    /**
     * The toast is shown before printing starts, not after it succeeds.
     */
    fun printTestReceipt() {
        viewState.showToast(R.string.printer_test_receipt)

        val receipt = receiptManager.getTestReceipt()
        // Runs on the IO scheduler with results on main. Success does nothing, errors are only
        // logged, and untilDetach drops the subscription when the view detaches.
        fiscalPrinterManager.printTestReceipt(receipt)
                .subscribeIOAndObserveMain()
                .subscribe({}, {
                    timber().e(it)
                }).untilDetach()
    }

    fun onChangePaperCheckState(enabled: Boolean) {
        printerPreferencesHelper.printPaperCheck = enabled
    }

    fun onChangeRefundCheckState(enabled: Boolean) {
        printerPreferencesHelper.printRefundCheck = enabled
    }

    fun onChangeShiftReportState(enabled: Boolean) {
        printerPreferencesHelper.printShiftsReport = enabled
    }

    /**
     * An empty email passes. A non-empty invalid one sets the field error as a side effect and
     * returns false. A valid one returns true but leaves any earlier error for the caller to
     * clear.
     */
    private fun validateCompanyEmail(email: String): Boolean {
        if (!email.isEmpty()) {
            if (!Validator.isEMailValid(email)) {
                viewState.setCompanyEmailError(R.string.incorrect_field)
                return false
            }
        }
        return true
    }

    /**
     * Enabling is always accepted. Disabling needs a stored email that is non-empty and valid. For
     * example, with email "" and enabled = false, the preference is forced to true, the switch is
     * flipped back on and toast 1 is shown.
     */
    fun onChangeCorrectionReportState(enabled: Boolean) {
        if ((printerPreferencesHelper.companyEmail.isNotEmpty()
                        && validateCompanyEmail(printerPreferencesHelper.companyEmail)) || enabled) {
            printerPreferencesHelper.printCorrectionReport = enabled
        } else {
            printerPreferencesHelper.printCorrectionReport = true
            viewState.setCorrectionReportSwitchToggle(true)
            viewState.showToast(R.string.print_correction_report_toast_1)
        }
    }

    fun onChangeZeroSumsReportState(enabled: Boolean) {
        printerPreferencesHelper.printZeroSumsInShiftsReport = enabled
    }

    fun onChangeTerminalSlipState(enabled: Boolean) {
        printerPreferencesHelper.printTerminalSlip = enabled
    }

    fun onChangeTerminalReportState(enabled: Boolean) {
        printerPreferencesHelper.printTerminalReport = enabled
    }

    fun onCompanyEmailTextChanged(text: String) {
        // The text is saved even when invalid, so the stored email can differ from what validation
        // accepts.
        printerPreferencesHelper.companyEmail = text

        if (validateCompanyEmail(text)) {
            viewState.clearCompanyEmailError()
        }
        // A blank email, whitespace included, cannot coexist with the report turned off, so the
        // report is switched back on and the view and preference are kept in step.
        if (text.isBlank() && !printerPreferencesHelper.printCorrectionReport) {
            printerPreferencesHelper.printCorrectionReport = true
            viewState.setCorrectionReportSwitchToggle(printerPreferencesHelper.printCorrectionReport)
            viewState.showToast(R.string.print_correction_report_toast_2)
        }
    }
}
