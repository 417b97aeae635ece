/*
 * Stands in for a fiscal printer without touching any hardware. Most print, report and
 * cash-register calls only write a debug log line, and the status and info queries return objects
 * built from fixed values. The marking-code, hash, QR and tax-slot methods pass straight to the
 * ReceiptPrinter default bodies. The only state that changes is state: openShift sets it to true,
 * printZReport sets it back to false, and getShiftStatus reads it to report OPENED or CLOSED.
 */
package ru.altevel.fiscal.data.repository.printer.nofiscal

import java.math.BigDecimal
import java.util.UUID

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.print.lib.data.ReceiptPrintModel
import ru.zenlalio.print.lib.data.model.AgentType
import ru.zenlalio.print.lib.data.model.CashDrawerStatus
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.print.lib.data.model.Device
import ru.zenlalio.print.lib.data.model.DeviceInfo
import ru.zenlalio.print.lib.data.model.DeviceParameter
import ru.zenlalio.print.lib.data.model.DeviceStatus
import ru.zenlalio.print.lib.data.model.FnInfo
import ru.zenlalio.print.lib.data.model.FnStatus
import ru.zenlalio.print.lib.data.model.FnWarnings
import ru.zenlalio.print.lib.data.model.GetMarkingCodeValidationStatusResponse
import ru.zenlalio.print.lib.data.model.Ism
import ru.zenlalio.print.lib.data.model.MeasurementUnit
import ru.zenlalio.print.lib.data.model.Ofd
import ru.zenlalio.print.lib.data.model.OfdChannelType
import ru.zenlalio.print.lib.data.model.OfdExchangeStatusResult
import ru.zenlalio.print.lib.data.model.OfflineValidation
import ru.zenlalio.print.lib.data.model.Organization
import ru.zenlalio.print.lib.data.model.PrinterTaxationType
import ru.zenlalio.print.lib.data.model.RegistrationInfo
import ru.zenlalio.print.lib.data.model.ShiftState
import ru.zenlalio.print.lib.data.model.ShiftStatus
import ru.zenlalio.print.lib.domain.model.Recalculation
import ru.zenlalio.print.lib.domain.model.RecalculationNewFfd
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.model.FiscalParams
import ru.altevel.fiscal.data.model.TaxSlot
import ru.altevel.fiscal.data.model.TaxType
import ru.altevel.fiscal.data.repository.ReceiptPrinter
import ru.altevel.fiscal.domain.model.CashDrawer
import ru.altevel.fiscal.domain.model.DayInfo
import ru.altevel.fiscal.domain.model.ShiftTotals

class DebugReceiptPrinter(val deviceBean: DeviceBean) : ReceiptPrinter {

    /**
     * Serial number handed to getDeviceInfo; it is a fixed value, so every instance reports the
     * same serial.
     */
    val serial = "00112233445566"

    /**
     * True while a shift is open. It starts false, so a fresh printer reports a closed shift until
     * openShift is called.
     */
    var state: Boolean = false
    /**
     * Shift number passed to getShiftStatus; nothing in the class changes it, so repeated open and
     * close cycles still report shift 1.
     */
    private var dayNumber = 1

    override fun destroy() {
        timber().d("destroy")
    }

    override fun printXReport(userName: String, taxId: String?) {
        timber().d("printXReport")
    }

    override fun printReceipt(
        taxId: String?,
        model: ReceiptPrintModel
    ): FiscalParams {
        timber().d("printReceipt")
        // Built from the no-argument FiscalParams constructor; neither taxId nor model is read.
        return FiscalParams()
    }

    override fun printNoFiscalReceipt(model: ReceiptPrintModel) {
        timber().d("printNoFiscalReceipt")
    }

    override fun printWorkshopReceipt(workshopId: UUID?, model: ReceiptPrintModel?) {
        timber().d("printWorkshopReceipt")
    }

    override fun printXReportTransport(model: ReceiptPrintModel) {
        timber().d("printXReportTransport")
    }

    override fun openShiftTransport(model: ReceiptPrintModel) {
        timber().d("openShiftTransport")
    }

    override fun closeShiftTransport(model: ReceiptPrintModel) {
        timber().d("closeShiftTransport")
    }

    override fun printFormattedCheck(checkText: String) {
        timber().d("printFormattedCheck")
    }

    /**
     * Default-constructed object, so its contents come entirely from the FnStatus defaults.
     */
    override fun getFnStatus() = FnStatus()

    /**
     * Example: after openShift this returns ShiftStatus("", 1, OPENED); after printZReport it
     * returns ShiftStatus("", 1, CLOSED).
     */
    override fun getShiftStatus() = ShiftStatus("", dayNumber, if (state) ShiftState.OPENED else ShiftState.CLOSED)

    override fun getCashDrawerStatus() = CashDrawerStatus()

    /**
     * Fixed fiscal-module info with all five FnWarnings flags false, so no warning is ever raised
     * from here.
     */
    override fun getFnInfo() = FnInfo(1, 4, "235423", "1984", FnWarnings(false, false, false, false, false), "")

    override fun registerCashIncome(userName: String, taxId: String?, cashAmount: BigDecimal) {
        timber().d("registerCashIncome")
    }

    override fun registerCashOutcome(userName: String, taxId: String?, cashAmount: BigDecimal) {
        timber().d("registerCashOutcome")
    }

    /**
     * Logs on every read of the property, not only once.
     */
    override val deviceName: String get() {
        timber().d("getDeviceName")
        return "DebugPrinter"
    }

    /**
     * Returns the same DeviceBean instance that was passed to the constructor.
     */
    override val device: DeviceBean get() {
        return deviceBean
    }

    override fun recalculation(
        userName: String,
        taxId: String?,
        taxationType: PrinterTaxationType,
        recalculation: Recalculation,
        electronically: Boolean,
        clientInfo: ClientInfo?
    ) {
        timber().d("recalculation")
    }

    override fun recalculation(
        userName: String,
        taxId: String?,
        taxationType: PrinterTaxationType,
        recalculation: RecalculationNewFfd,
        electronically: Boolean,
        clientInfo: ClientInfo?
    ) {
        timber().d("recalculation")
    }

    override fun getDayInfo(): DayInfo {
        timber().d("getDayInfo")
        // The cash drawer balance of 15000 matches the one in getShiftTotals, so both report the
        // same amount.
        return DayInfo(cashDrawer = BigDecimal(15000))
    }

    override fun accountingStateReport(userName: String, taxId: String?) {
        timber().d("accountingStateReport")
    }

    override fun printZReport(userName: String, taxId: String?, electronically: Boolean): Boolean {
        timber().d("printZReport")
        // Clearing state makes getShiftStatus report CLOSED afterwards; the method always returns
        // true, so callers see every Z-report succeed.
        state = false
        return true
    }

    override fun openShift(userName: String, taxId: String?, electronically: Boolean): Boolean {
        timber().d("openShift")
        // Repeated calls keep the shift open and still return true.
        state = true
        return true
    }

    override fun printEgaisSlip(
        name: String, inn: String, kpp: String, kassa: String, shift: String, doc: String,
        date: Long, url: String, sign: String, beltWidth: Int
    ) {
        timber().d("printEgaisSlip")
    }

    /**
     * The shift state in this status is fixed at OPENED and is not read from state.
     */
    override fun getDeviceStatus() = DeviceStatus(false, false, "", true, true, true, true, false, ShiftState.OPENED)

    override fun printLargeOrderNumber(model: ReceiptPrintModel) {
        timber().d("printLargeOrderNumber")
    }

    override fun getRegistrationInfo(): RegistrationInfo {
        // Assembled from fixed values: an organization with four taxation types and one agent
        // type, a device record set to OSN and the wifi OFD channel, an OFD entry and an ISM
        // entry. Nothing here depends on arguments or state.
        return RegistrationInfo(
            Organization(
                "DemoOrg",
                "1234567890",
                "test@demo.example",
                listOf(
                    PrinterTaxationType.OSN,
                    PrinterTaxationType.ENVD,
                    PrinterTaxationType.PATENT,
                    PrinterTaxationType.USN_INCOME
                ),
                listOf(AgentType.ANOTHER),
                "www.leningrad.spb.ru"
            ),
            Device(
                "USSR",
                "nalog.ru",
                "1.23",
                "12345",
                false, false, false, false, false,
                "1",
                false, false, false, false, false,
                PrinterTaxationType.OSN,
                OfdChannelType.wifi,
                false, false, false,
                false,
                emptyList()
            ),
            Ofd("name", "vatin", "host", 0, "dns"),
            Ism("", 0)
        )
    }

    /**
     * Parameters are accepted and discarded; nothing is stored, so later queries are unaffected.
     */
    override fun setKKTParameters(parameters: ArrayList<DeviceParameter>) {
    }

    override fun continuePrint() {
        timber().d("reprintDocument")
    }

    /**
     * Arguments are ignored and the call always returns normally.
     */
    override fun validate(sessionCode: String, sign: String) {
    }

    /**
     * Both isFiscal and isFiscalized return true, so callers that branch on these flags handle
     * this printer as a fiscalized fiscal device.
     */
    override val isFiscal: Boolean get() {
        return true
    }

    override fun getShiftTotals(): ShiftTotals {
        return ShiftTotals(CashDrawer(BigDecimal(15000)))
    }

    /**
     * Built from fixed values and carries the serial property, so the serial reported here always
     * matches it.
     */
    override fun getDeviceInfo(): DeviceInfo {
        return DeviceInfo(
            "0.0.1",
            "1.2.3",
            1,
            "debug",
            32,
            320,
            serial,
            "",
            ""
        )
    }

    /**
     * Returns an empty session noise string; getOfdExchangeStatus returns a result built with 0,
     * and no exchange is tracked.
     */
    override fun getSessionNoise(): String = ""
    override fun getOfdExchangeStatus(): OfdExchangeStatusResult = OfdExchangeStatusResult(0)

    /**
     * This override and those below it, up to writeTaxSlots, only call super, so their behaviour
     * is whatever the ReceiptPrinter default bodies do.
     */
    override fun getRequestHash(data: String): String {
        return super.getRequestHash(data)
    }

    override fun getResponseHash(data: String): String {
        return super.getResponseHash(data)
    }

    override fun acceptMarkingCode() {
        return super.acceptMarkingCode()
    }

    override fun beginMarkingCodeValidation(
        withResponse: Boolean,
        dataMatrix: String,
        productFlag: Int,
        quantityPartial: String?,
        quantity: BigDecimal?,
        measurementUnit: MeasurementUnit?
    ): OfflineValidation {
        return super.beginMarkingCodeValidation(
            withResponse,
            dataMatrix,
            productFlag,
            quantityPartial,
            quantity,
            measurementUnit
        )
    }

    override fun cancelMarkingCodeValidation() {
        return super.cancelMarkingCodeValidation()
    }

    override fun clearMarkingCodeValidationResult() {
        return super.clearMarkingCodeValidationResult()
    }

    override fun getMarkingCodeValidationStatus(): GetMarkingCodeValidationStatusResponse {
        return super.getMarkingCodeValidationStatus()
    }

    override fun printQrCode(data: String) {
        return super.printQrCode(data)
    }

    override fun writeTaxSlots(type: TaxType, taxSlots: List<TaxSlot>, updateTime: Long) {
        return super.writeTaxSlots(type, taxSlots, updateTime)
    }

    override val isFiscalized: Boolean get() {
        return true
    }
}
