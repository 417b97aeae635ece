/*
 * Provides the base for printers that print non-fiscal receipts by routing work through an
 * AsyncPrintManager. Only the non-fiscal receipt, the workshop receipt and cash income and outcome
 * reach the device: each passes this object as the connection settings, along with a success
 * callback and an error callback, and then blocks until one of the callbacks fires. The latch and
 * exception fields carry the outcome from the callback to the blocked caller, and every command
 * resets them first. Fiscal queries throw UNSUPPORTED_OPERATION, and the remaining operations do
 * nothing or return empty values. Subclasses supply the transport through the ConnectionSettings
 * members.
 */
package ru.altevel.fiscal.data.repository.printer.nofiscal

import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.CountDownLatch

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceDictionary
import ru.zenlalio.print.lib.data.ReceiptPrintModel
import ru.zenlalio.print.lib.data.model.CashDrawerStatus
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.print.lib.data.model.DeviceInfo
import ru.zenlalio.print.lib.data.model.DeviceParameter
import ru.zenlalio.print.lib.data.model.DeviceStatus
import ru.zenlalio.print.lib.data.model.FnInfo
import ru.zenlalio.print.lib.data.model.FnStatus
import ru.zenlalio.print.lib.data.model.GetMarkingCodeValidationStatusResponse
import ru.zenlalio.print.lib.data.model.MeasurementUnit
import ru.zenlalio.print.lib.data.model.OfdExchangeStatusResult
import ru.zenlalio.print.lib.data.model.OfflineValidation
import ru.zenlalio.print.lib.data.model.PrinterTaxationType
import ru.zenlalio.print.lib.data.model.RegistrationInfo
import ru.zenlalio.print.lib.data.model.ShiftStatus
import ru.zenlalio.print.lib.domain.model.Recalculation
import ru.zenlalio.print.lib.domain.model.RecalculationNewFfd
import ru.zenlalio.print.lib.dto.ConnectionSettings
import ru.zenlalio.print.lib.dto.ResponseInfo
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.zenlalio.print.lib.service.ProtocolType
import ru.zenlalio.print.lib.service.impl.AsyncPrintManager
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils
import ru.altevel.fiscal.data.model.FiscalParams
import ru.altevel.fiscal.data.model.TaxSlot
import ru.altevel.fiscal.data.model.TaxType
import ru.altevel.fiscal.data.repository.ReceiptPrinter
import ru.altevel.fiscal.domain.model.DayInfo
import ru.altevel.fiscal.domain.model.ShiftTotals

/**
 * Базовый класс принтера для печати нефискальных чеков.
 */
abstract class AbstractReceiptPrinter(
        var dev: DeviceBean,
        utils: ReceiptPrintUtils?
) : ReceiptPrinter, ConnectionSettings {

    /**
     * The manager that every dispatching command sends work to; it is fetched once, when the
     * instance is built.
     */
    private val printManager: AsyncPrintManager = AsyncPrintManager.get()

    /**
     * Starts at count 1 and is replaced for each command, because a CountDownLatch cannot be reset
     * once it reaches zero.
     */
    private var latch = CountDownLatch(1)
    /**
     * Holds the error from the last command's error callback, or null after a success;
     * waitForCommand reads it after the latch opens.
     */
    private var exception: Exception? = null

    /**
     * Gives the possibly null utils to the manager before any command can run.
     */
    init {
        printManager.utils = utils
    }

    override val device: DeviceBean get() {
        return dev
    }

    override val deviceName: String get() {
        return device.name
    }

    override fun getId(): UUID {
        // Throws a NullPointerException if the device has no id.
        return device.id!!
    }

    override fun getDeviceInfo(): DeviceInfo {
        // Only the device name and belt width carry real data; the other fields are blank or zero.
        return DeviceInfo("", "", 0, device.name, device.beltWidth, 0, "", "", "")
    }

    /**
     * The result also feeds subclasses, for example the protocol given to the Bluetooth
     * transmitter.
     */
    override fun getProtocolType(): ProtocolType
        = DeviceDictionary.getProtocol(device.protocol
                , ProtocolType.ATOL_CUT_NOT_SUPPORTED)

    /**
     * True only when the type string is exactly "fiscal", while isFiscalized below is always
     * false.
     */
    override val isFiscal: Boolean get() {
        return device.type == "fiscal"
    }

    override fun destroy() {

    }

    /**
     * Returns empty fiscal parameters without contacting the device, whatever the model holds.
     */
    override fun printReceipt(taxId: String?, model: ReceiptPrintModel): FiscalParams {
        return FiscalParams()
    }

    /**
     * The order prepare, dispatch, wait matters: without the reset, a latch already at zero from
     * the previous command would let the wait return at once and report that command's stale
     * error.
     */
    override fun printNoFiscalReceipt(model: ReceiptPrintModel) {
        prepareCommand()
        printManager.printNoFiscalReceipt(this, model,
                { info: ResponseInfo -> handleSuccess(info) },
                { e: Exception -> handleError(e) })
        waitForCommand()
    }

    /**
     * Follows the same blocking pattern as the non-fiscal receipt, passing the possibly null
     * workshop id and model through unchanged.
     */
    @Throws(PrintException::class)
    override fun printWorkshopReceipt(workshopId: UUID?, model: ReceiptPrintModel?) {
        prepareCommand()
        printManager.printWorkshopReceipt(this, workshopId, model,
                { info: ResponseInfo -> handleSuccess(info) },
                { e: Exception -> handleError(e) })
        waitForCommand()
    }

    /**
     * The report, slip, QR and shift-transport operations below complete silently and touch no
     * device.
     */
    override fun printXReport(userName: String, taxId: String?) {
    }

    @Throws(PrintException::class)
    override fun printXReportTransport(model: ReceiptPrintModel) {
    }

    override fun printEgaisSlip(name: String, inn: String, kpp: String, kassa: String, shift: String, doc: String, date: Long, url: String, sign: String, beltWidth: Int) {

    }

    override fun printQrCode(url: String) {

    }

    @Throws(PrintException::class)
    override fun closeShiftTransport(model: ReceiptPrintModel) {
    }

    @Throws(PrintException::class)
    override fun openShiftTransport(model: ReceiptPrintModel) {
    }

    /**
     * Only the amount is forwarded to the manager; the user name and tax id are ignored.
     */
    override fun registerCashIncome(userName: String, taxId: String?, cashAmount: BigDecimal) {
        prepareCommand()
        printManager.registerCashIncome(this, cashAmount,
                { info: ResponseInfo -> handleSuccess(info) },
                { e: Exception -> handleError(e) })
        waitForCommand()
    }

    override fun registerCashOutcome(userName: String, taxId: String?, cashAmount: BigDecimal) {
        prepareCommand()
        printManager.registerCashOutcome(this, cashAmount,
                { info: ResponseInfo -> handleSuccess(info) },
                { e: Exception -> handleError(e) })
        waitForCommand()
    }

    /**
     * Shift, fiscal storage and registration queries from here on throw UNSUPPORTED_OPERATION
     * rather than returning defaults.
     */
    override fun getDayInfo(): DayInfo {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    override fun acceptMarkingCode() {

    }

    @Throws(PrintException::class)
    override fun getFnStatus(): FnStatus {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    @Throws(PrintException::class)
    override fun getShiftStatus(): ShiftStatus {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    @Throws(PrintException::class)
    override fun getCashDrawerStatus(): CashDrawerStatus {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    override fun printZReport(userName: String, taxId: String?, electronically: Boolean): Boolean {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    override fun accountingStateReport(userName: String, taxId: String?) {

    }

    override fun openShift(userName: String, taxId: String?, electronically: Boolean): Boolean {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    override fun getRegistrationInfo(): RegistrationInfo {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    override fun setKKTParameters(parameters: java.util.ArrayList<DeviceParameter>) {
    }

    override fun getDeviceStatus(): DeviceStatus {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    @Throws(PrintException::class)
    override fun printLargeOrderNumber(model: ReceiptPrintModel) {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    override fun continuePrint() {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    override fun getShiftTotals(): ShiftTotals {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    @Throws(PrintException::class)
    override fun getFnInfo(): FnInfo {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    @Throws(PrintException::class)
    override fun getOfdExchangeStatus(): OfdExchangeStatusResult {
        throw PrintException(PrintException.UNSUPPORTED_OPERATION)
    }

    override fun cancelMarkingCodeValidation() {

    }

    override fun clearMarkingCodeValidationResult() {

    }

    /**
     * Defers to the ReceiptPrinter default implementation, as does beginMarkingCodeValidation
     * below.
     */
    override fun getMarkingCodeValidationStatus(): GetMarkingCodeValidationStatusResponse {
        return super.getMarkingCodeValidationStatus()
    }

    override fun beginMarkingCodeValidation(withResponse: Boolean, dataMatrix: String, productFlag: Int, quantityPartial: String?, quantity: BigDecimal?, measurementUnit: MeasurementUnit?): OfflineValidation {
        return super.beginMarkingCodeValidation(withResponse, dataMatrix, productFlag, quantityPartial, quantity, measurementUnit)
    }

    override val isFiscalized: Boolean get() {
        return false
    }

    /**
     * The session and hash members return empty strings, and validate accepts any input without
     * checking it.
     */
    @Throws(PrintException::class)
    override fun getSessionNoise(): String {
        return ""
    }

    override fun getRequestHash(request: String): String {
        return ""
    }

    override fun getResponseHash(response: String): String {
        return ""
    }

    @Throws(PrintException::class)
    override fun validate(sessionCode: String, sign: String) {
    }

    /**
     * Both recalculation overloads and writeTaxSlots ignore their arguments.
     */
    override fun recalculation(
        userName: String,
        taxId: String?,
        taxationType: PrinterTaxationType,
        recalculation: Recalculation,
        electronically: Boolean,
        clientInfo: ClientInfo?
    ) {
    }

    override fun recalculation(
        userName: String,
        taxId: String?,
        taxationType: PrinterTaxationType,
        recalculation: RecalculationNewFfd,
        electronically: Boolean,
        clientInfo: ClientInfo?
    ) {
    }

    override fun writeTaxSlots(
        taxType: TaxType,
        slots: List<TaxSlot>,
        updateTime: Long
    ) {
    }

    /**
     * Must run before each dispatch so that the new command gets a closed latch and no leftover
     * error.
     */
    private fun prepareCommand() {
        exception = null
        latch = CountDownLatch(1)
    }

    /**
     * The response info is unused; clearing the error before countDown ensures the waiting thread
     * sees a success.
     */
    private fun handleSuccess(info: ResponseInfo) {
        exception = null
        latch.countDown()
    }

    /**
     * Stores the error before countDown so it is already set when await returns in the waiting
     * thread.
     */
    private fun handleError(e: Exception) {
        exception = e
        latch.countDown()
    }

    /**
     * Blocks the caller with no timeout until a callback fires.
     */
    @Throws(PrintException::class)
    private fun waitForCommand() {
        try {
            latch.await()
        } catch (e: InterruptedException) {
            // An interrupt while waiting becomes PrintException(-1, "") and the command's outcome
            // is dropped.
            throw PrintException(-1, "")
        }

        // A PrintException is rethrown as is; any other error is wrapped. For example, an
        // IOException with message "timeout" becomes PrintException(-257) with "timeout" appended
        // to the connection-failure text.
        if (exception is PrintException) {
            throw exception as PrintException
        } else if (exception != null) {
            throw PrintException(-257, "Не удалось установить связь с принтером: " + exception!!.message)
        }
    }
}
