/*
 * Decides whether a payment can start, returning a Status built from the active fiscal printer,
 * the chosen payment method, the current QR token and the enabled subscriptions. The when branches
 * are tried in order and the first one that matches wins, so the fiscal printer checks come before
 * any check on the terminal, the token or the tariff. A null or unlisted payment method that gets
 * past the printer checks falls to the final branch and returns SUCCESS.
 */
package ru.altevel.payment.domain.validator

import javax.inject.Inject
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.domain.model.Status

class PayFlowOperationValidator @Inject constructor(
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val terminalManager: TerminalManager,
    private val subscriptionHelper: SubscriptionHelper
) {

    fun validatePaymentOperationStatus(
        paymentType: TransactionMethod?,
        isFiscalRecords: Boolean?,
        isDefaultScript: Boolean,
        currentQrcToken: String?
    ): Status {
        return when {
            // A null isFiscalRecords matches neither this branch nor the next, so the printer
            // state is then ignored; an unfiscalized printer with fiscal records returns
            // FISCAL_PRINTER_ERROR for any payment method.
            !fiscalPrinterManager.isActivePrinterFiscalized() && isFiscalRecords == true -> {
                Status.FISCAL_PRINTER_ERROR
            }

            fiscalPrinterManager.isActivePrinterFiscalized() && isFiscalRecords == false -> {
                // Non-fiscal records on a fiscalized printer pass only for cash on a non-default
                // script, so Card on the same setup returns NON_FISCAL_PRINTER_ERROR and its
                // terminal is never checked.
                if (!isDefaultScript && paymentType == TransactionMethod.Cash) {
                    Status.SUCCESS
                } else {
                    Status.NON_FISCAL_PRINTER_ERROR
                }
            }

            paymentType == TransactionMethod.Card || paymentType == TransactionMethod.Combo -> {
                // The connection is checked before the tariff, so Combo on a disconnected terminal
                // reports POS_TERMINAL_ERROR even if COMBO_PAYMENT is off.
                if (!terminalManager.isCurrentTerminalConnected()) {
                    Status.POS_TERMINAL_ERROR
                } else if (paymentType == TransactionMethod.Combo && !subscriptionHelper.isEnabled(Subscription.COMBO_PAYMENT)) {
                    Status.NOT_AVAILABLE_IN_CURRENT_TARIFF
                } else {
                    Status.SUCCESS
                }
            }

            paymentType == TransactionMethod.QrCode -> {
                // Both null and "" count as a missing token, and this check comes before the
                // QR_PAYMENT tariff check.
                if (currentQrcToken.isNullOrEmpty()) {
                    Status.QR_CODE_NO_TOKEN
                } else if (!subscriptionHelper.isEnabled(Subscription.QR_PAYMENT)) {
                    Status.NOT_AVAILABLE_IN_CURRENT_TARIFF
                } else {
                    Status.SUCCESS
                }
            }

            else -> Status.SUCCESS
        }
    }
}
