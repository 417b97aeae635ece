/*
 * Checks the order in which PayFlowOperationValidator.validatePaymentOperationStatus rules out a
 * payment method on a newly provided cash register, where the fiscal printer is not registered and
 * no terminal is connected. The validator is built from the same provided printer, terminal and
 * subscription objects the app uses, so its answers follow their state. Each assertion lets the
 * earlier checks pass so that the next one decides the status.
 */
package ru.altevel.payment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.domain.model.Status
import ru.altevel.payment.domain.validator.PayFlowOperationValidator
import ru.zenlalio.terminal.domain.manager.TerminalManager

/** The branches that decide which payment methods the cashier may choose. */
@RunWith(HostTestRunner::class)
class PaymentRulesTest {

    @Test
    fun `a method is checked against the printer's registration first, then the terminal, then the QR token`() {
        val printer = MiscSteps.provided<FiscalPrinterManager>()
        val validator = PayFlowOperationValidator(printer, MiscSteps.provided<TerminalManager>(), MiscSteps.provided<SubscriptionHelper>())
        // a fresh cash register: no registered printer, no terminal
        assertFalse(printer.isActivePrinterFiscalized())

        // fiscal records need a registered printer, whatever else is missing
        assertEquals(Status.FISCAL_PRINTER_ERROR, validator.validatePaymentOperationStatus(TransactionMethod.Card, true, false, "token"))
        // a non-fiscal script of any method is fine without one
        assertEquals(Status.SUCCESS, validator.validatePaymentOperationStatus(TransactionMethod.OperatingAccount, false, true, null))
        // card and combined payments need the terminal before the tariff is asked
        assertEquals(Status.POS_TERMINAL_ERROR, validator.validatePaymentOperationStatus(TransactionMethod.Combo, null, false, null))
        // With null as the second argument, the unregistered printer does not stop these calls,
        // and Card gives the same terminal error as Combo.
        assertEquals(Status.POS_TERMINAL_ERROR, validator.validatePaymentOperationStatus(TransactionMethod.Card, null, false, null))
        // a QR payment needs the bank's token (the tariff is asked after it)
        assertEquals(Status.QR_CODE_NO_TOKEN, validator.validatePaymentOperationStatus(TransactionMethod.QrCode, null, false, ""))
        // Cash with null as the second argument gets past every check that stopped the calls
        // above.
        assertEquals(Status.SUCCESS, validator.validatePaymentOperationStatus(TransactionMethod.Cash, null, true, null))
    }
}
