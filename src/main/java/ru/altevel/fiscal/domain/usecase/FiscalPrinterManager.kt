/*
 * Wraps the connected fiscal receipt printer in RxJava operations for shifts, reports, cash
 * movements, receipts and status queries. The printer is read from FiscalPrinterProvider on each
 * access. Work that goes through receiptPrinter fails with a PrintException when no printer is
 * connected, while calls that use the nullable printer do nothing. Each call runs only when
 * subscribed, and many of them publish their outcome through the inherited shared response stream,
 * so observers of printerResponse see these results alongside those of other managers. Opening a
 * shift also re-initialises the printer through the provider before success is reported.
 */
package ru.altevel.fiscal.domain.usecase

import ru.zenlalio.print.lib.data.model.PrinterTaxationType
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Collections
import javax.inject.Inject
import ru.zenlalio.print.lib.data.ReceiptPrintModel
import ru.zenlalio.print.lib.data.model.CashDrawerStatus
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.print.lib.data.model.DeviceParameter
import ru.zenlalio.print.lib.data.model.FnStatus
import ru.zenlalio.print.lib.data.model.ShiftStatus
import ru.zenlalio.print.lib.domain.model.Recalculation
import ru.zenlalio.print.lib.domain.model.RecalculationNewFfd
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.model.FiscalParams
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.data.repository.ReceiptPrinter
import ru.altevel.fiscal.domain.helper.PrintHelper
import ru.altevel.fiscal.domain.model.DayInfo
import ru.altevel.fiscal.domain.model.EgaisSlip
import ru.altevel.fiscal.domain.model.ShiftTotals
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider

private const val OPEN_SHIFT_NO_PAPER = "Ошибка при открытии смены: закончилась бумага"
private const val NO_PAPER = "Ошибка при закрытии смены: закончилась бумага"
private const val NO_PRINTER_ERROR_MESSAGE = "Принтер не подключен"
/**
 * Error code given to the PrintException that openShift raises when the printer reports that the
 * shift did not open.
 */
private const val NO_PAPER_PRINTER_ERROR_CODE = 44
/**
 * Belt width used for EGAIS slips when the active device reports none.
 */
private const val DEFAULT_BELT_WIDTH = 32
/**
 * Last fallback of getTaxationType, used when no default is preferred and the stored taxation list
 * is empty.
 */
internal val DEFAULT_TAXATION = PrinterTaxationType.OSN

@PerApp
class FiscalPrinterManager @Inject constructor(
    private val printHelper: PrintHelper,
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val terminalPreferencesHelper: TerminalPreferencesHelper,
    private val buildInfoProvider: IBuildInfoProvider,
    private val fiscalPrinterProvider: FiscalPrinterProvider
) : BasePrinterManager(), IFiscalManager {

    /**
     * Read from the provider on every access, so a printer replaced by initPrinter is seen without
     * recreating this per-app instance; null means no printer is connected.
     */
    private val printer: ReceiptPrinter?
        get() = fiscalPrinterProvider.printer

    fun initPrinter(): Completable = fiscalPrinterProvider.initPrinter()

    /**
     * Status queries like this one run on subscription and publish nothing to printerResponse.
     * They fail with the PrintException from receiptPrinter when no printer is connected.
     */
    fun getDayInfo(): Single<DayInfo> = Single.fromCallable { receiptPrinter.getDayInfo() }

    fun getShiftStatus(): Single<ShiftStatus> = Single.fromCallable { receiptPrinter.getShiftStatus() }

    fun getFnStatus(): Single<FnStatus> = Single.fromCallable { receiptPrinter.getFnStatus() }

    fun getCashDrawerStatus(): Single<CashDrawerStatus> = Single.fromCallable {
        // On the Kirgizia build the printer is never touched, so this returns a default status
        // even with no printer connected.
        if (buildInfoProvider.isKirgizia) {
            // Для Киргизии статус денежного ящика у принтера не запрашивается
            CashDrawerStatus()
        } else {
            receiptPrinter.getCashDrawerStatus()
        }
    }

    fun getShiftTotals(): Single<ShiftTotals> {
        return Single.fromCallable {
            receiptPrinter.getShiftTotals()
        }
    }

    /**
     * A false result from the printer becomes a PrintException with code 44. On success the
     * provider re-initialises the printer, and success is published only after that finishes. A
     * failure in either step is published as an error and still reaches the subscriber.
     */
    fun openShift(userName: String, taxId: String, electronically: Boolean): Completable {
        return Completable.fromAction {
            val openShiftSuccess = receiptPrinter.openShift(userName, taxId, electronically)
            if (!openShiftSuccess)
                throw PrintException(
                    NO_PAPER_PRINTER_ERROR_CODE,
                    "Ошибка при открытии смены: закончилась бумага"
                )
        }.andThen(fiscalPrinterProvider.initPrinter())
            .doOnError { throwable -> handleError(throwable) }
            .doOnComplete { handleSuccess() }
    }

    /**
     * Follows the same re-initialise-then-report order as openShift, but the transport call
     * returns nothing to check, so only a thrown exception counts as failure.
     */
    fun openShiftTransport(receipt: ReceiptPrintModel): Completable {
        return Completable.fromAction {
            receiptPrinter.openShiftTransport(receipt)
        }.andThen(fiscalPrinterProvider.initPrinter())
            .doOnError { throwable -> handleError(throwable) }
            .doOnComplete { handleSuccess() }
    }

    /**
     * Unlike openShift, closing the shift does not re-initialise the printer; a false result
     * becomes a PrintException built from the message alone.
     */
    fun printZReport(userName: String, taxId: String, electronically: Boolean): Completable =
        Completable.fromAction {
            val closeShiftSuccess = receiptPrinter.printZReport(userName, taxId, electronically)
            if (!closeShiftSuccess) {
                throw PrintException("Ошибка при закрытии смены: закончилась бумага")
            }
        }.doOnError { throwable -> handleError(throwable) }
            .doOnComplete { handleSuccess() }

    fun printZReportTransport(receipt: ReceiptPrintModel): Completable =
        Completable.fromAction {
            receiptPrinter.closeShiftTransport(receipt)
        }.doOnError { throwable -> handleError(throwable) }
            .doOnComplete { handleSuccess() }

    fun printXReportTransport(receipt: ReceiptPrintModel): Completable =
        Completable.fromAction {
            receiptPrinter.printXReportTransport(receipt)
        }.doOnError { throwable -> handleError(throwable) }
            .doOnComplete { handleSuccess() }

    /**
     * A null result prints nothing and still publishes success.
     */
    fun printCloseShift(result: String?): Completable = Completable.fromAction {
        if (result != null) printFormattedText(result)
    }.doOnError { throwable -> handleError(throwable) }
        .doOnComplete { handleSuccess() }

    fun printXReport(userName: String, taxId: String): Completable = Completable.fromAction {
        receiptPrinter.printXReport(userName, taxId)
    }.doOnError { throwable -> handleError(throwable) }
        .doOnComplete { handleSuccess() }

    /**
     * Formats and prints without publishing any response, so only the subscriber sees the outcome.
     */
    fun printFormattedCheck(text: String): Completable {
        return Completable.fromAction {
            printFormattedText(text)
        }
    }

    private fun printFormattedText(text: String) {
        val formattedText = printHelper.formatPrintText(text)
        printCheck(formattedText)
    }

    private fun printCheck(formattedText: String) {
        this.receiptPrinter.printFormattedCheck(formattedText)
    }

    /**
     * processNoPaperError is published as isRepeatable and processNoConnectionError as
     * isCancellable, but only when the failure is a PrintException.
     */
    fun printSlip(slip: String?, processNoPaperError: Boolean, processNoConnectionError: Boolean): Completable {
        return Completable.fromAction {
            val copies = terminalPreferencesHelper.getNumberPrintedSlip()
            timber().i("printSlip, slip - %s", slip)
            // A null slip skips printing, but the copies setting is still read and success is
            // still published.
            if (slip != null) {
                val formattedSlips = printHelper.prepareSlips(slip, copies)
                // Reversed in place, so if prepareSlips returns [first, second], the second one is
                // printed first.
                Collections.reverse(formattedSlips)
                timber().i("number of slips = %s", formattedSlips.size)
                formattedSlips.forEach { printCheck(it) }
            }
        }.doOnError { throwable -> handleError(throwable, processNoPaperError, processNoConnectionError) }
            .doOnComplete { handleSuccess() }
    }

    /**
     * Cash income, encashment and the accounting report each publish success or error; the order
     * of the two hooks has no effect because only one of them fires.
     */
    fun printPayingInOperation(sum: BigDecimal, userName: String, taxId: String): Completable =
        Completable.fromAction { receiptPrinter.registerCashIncome(userName, taxId, sum) }
            .doOnComplete { handleSuccess() }
            .doOnError { throwable -> handleError(throwable) }

    fun printEncashmentOperation(sum: BigDecimal, userName: String, taxId: String): Completable =
        Completable.fromAction { receiptPrinter.registerCashOutcome(userName, taxId, sum) }
            .doOnComplete { handleSuccess() }
            .doOnError { throwable -> handleError(throwable) }

    fun printAccountingStateReport(userName: String, taxId: String): Completable =
        Completable.fromAction { receiptPrinter.accountingStateReport(userName, taxId) }
            .doOnComplete { handleSuccess() }
            .doOnError { throwable -> handleError(throwable) }

    /**
     * Any failure is turned into completion, so the caller never sees it and nothing is published.
     */
    fun setKKTParameters(parameters: ArrayList<DeviceParameter>): Completable =
        Completable.fromAction { receiptPrinter.setKKTParameters(parameters) }.onErrorComplete()

    /**
     * Goes through the nullable printer, so with no printer connected this completes without
     * printing.
     */
    fun printLargeOrderNumber(model: ReceiptPrintModel): Completable =
        Completable.fromAction {
            timber().i("printLargeOrderNumber")
            printer?.printLargeOrderNumber(model)
        }

    /**
     * printNoFiscalReceipt does nothing without a printer, so in that case success is published
     * even though nothing was printed.
     */
    fun printTestReceipt(testReceipt: ReceiptPrintModel): Completable =
        printNoFiscalReceipt(testReceipt)
            .doOnComplete { handleSuccess() }
            .doOnError { throwable -> handleError(throwable) }

    /**
     * The printer is checked when this method is called, not on subscription. With no printer at
     * that moment the result completes without publishing anything.
     */
    fun printPreReceipt(receipt: ReceiptPrintModel): Completable =
        if (printer != null) printNoFiscalReceipt(receipt)
            .doOnComplete { handleSuccess() }
            .doOnError { throwable -> handleError(throwable) }
        else Completable.complete()

    /**
     * Returns the fiscal parameters from the printer and publishes nothing; errors reach only the
     * subscriber.
     */
    fun printFiscalReceipt(
        receipt: ReceiptPrintModel,
        inn: String
    ): Single<FiscalParams> {
        return Single.fromCallable {
            receiptPrinter.printReceipt(inn, receipt)
        }
    }

    fun printNoFiscalReceipt(model: ReceiptPrintModel): Completable =
        Completable.fromAction {
            timber().i("printNoFiscalReceipt")
            printer?.printNoFiscalReceipt(model)
        }

    fun printQrCode(code: String): Completable = Completable.fromAction {
        printer?.printQrCode(code)
    }

    /**
     * Uses the taxation resolved by getTaxationType at subscription time. Only a failure is
     * published; completion emits nothing.
     */
    fun recalculation(
        recalculation: Recalculation,
        userName: String,
        taxId: String,
        electronically: Boolean,
        emailOrPhone: String?
    ): Completable = Completable.fromAction {
        receiptPrinter.recalculation(
            userName, taxId, getTaxationType(), recalculation, electronically, ClientInfo(emailOrPhone)
        )
    }.doOnError { throwable -> handleError(throwable) }

    /**
     * Works like the other overload but takes the caller's taxation type and the
     * RecalculationNewFfd model.
     */
    fun recalculation(
        recalculation: RecalculationNewFfd,
        userName: String,
        taxId: String,
        taxationType: PrinterTaxationType,
        electronically: Boolean,
        emailOrPhone: String?
    ): Completable = Completable.fromAction {
        receiptPrinter.recalculation(
            userName, taxId, taxationType, recalculation, electronically, ClientInfo(emailOrPhone)
        )
    }.doOnError { throwable -> handleError(throwable) }

    /**
     * Publishes nothing to printerResponse.
     */
    fun continuePrint(): Completable = Completable.fromAction { receiptPrinter.continuePrint() }

    /**
     * The preferred default wins, then the first stored taxation, then DEFAULT_TAXATION. For
     * example, with no default and an empty list the result is OSN.
     */
    fun getTaxationType(): PrinterTaxationType {
        val taxation = printerPreferencesHelper.taxation
        val currentSelectedTaxation = printerPreferencesHelper.defaultTaxation
        if (currentSelectedTaxation == null) {
            return if (taxation.isEmpty()) DEFAULT_TAXATION else taxation[0]
        }
        return currentSelectedTaxation
    }

    /**
     * Passes the slip fields plus the device belt width, which is 32 when unknown; with no printer
     * nothing is printed.
     */
    fun printEgaisSlip(egaisSlip: EgaisSlip): Completable = Completable.fromAction {
        this.printer?.printEgaisSlip(
            egaisSlip.name, egaisSlip.inn, egaisSlip.kpp, egaisSlip.kassa, egaisSlip.shiftNumber,
            egaisSlip.fiscalDocumentNumber, egaisSlip.date, egaisSlip.url, egaisSlip.sign, beltWidth
        )
    }

    /**
     * Non-null access for calls that must fail without a printer. It logs each access and throws
     * PrintException when the provider holds no printer. Called inside fromAction or fromCallable,
     * the throw becomes the stream's error.
     */
    val receiptPrinter: ReceiptPrinter
        get() {
            timber().i("printManager get $this  printer=$printer")
            return printer ?: throw PrintException("Принтер не подключен")
        }

    // 32 символа, если ширина ленты устройства неизвестна
    private val beltWidth: Int
        get() = printer?.device?.beltWidth ?: DEFAULT_BELT_WIDTH

    /**
     * Returns an empty string when no printer is connected, and the three IFiscalManager checks
     * below return false in that case.
     */
    fun getPrinterName(): String = printer?.deviceName.orEmpty()

    override fun isPrinterAvailable() = printer != null

    override fun isActivePrinterFiscal(): Boolean {
        return printer?.isFiscal ?: false
    }

    override fun isActivePrinterFiscalized(): Boolean {
        return printer?.isFiscalized ?: false
    }
}
