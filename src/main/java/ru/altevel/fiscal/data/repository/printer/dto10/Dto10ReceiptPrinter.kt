/*
 * Turns each cash-register request into a JSON command and runs it synchronously on a fiscal
 * device through Dto10CommandExecutor. Every method builds a model object, either directly or
 * through a fresh Dto10CommandListBuilder whose nonFiscal list is serialized, and turns it into
 * JSON with one shared Gson instance. It then passes that JSON to syncExec. Query methods take a
 * named object or field out of the JSON reply and deserialize it into a result type. Marking-code
 * checks are split into separate single-command calls: clear, begin, status query, accept and
 * cancel. Beyond the Gson, the executor and the device bean, no state is kept between calls.
 */
package ru.altevel.fiscal.data.repository.printer.dto10

import android.content.Context

import com.google.gson.GsonBuilder

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.print.lib.data.ReceiptPrintModel
import ru.zenlalio.print.lib.data.model.AcceptMarkingCodeCommand
import ru.zenlalio.print.lib.data.model.BeginMarkingCodeParams
import ru.zenlalio.print.lib.data.model.BeginMarkingCodeValidationCommand
import ru.zenlalio.print.lib.data.model.BeginMarkingCodeValidationResponse
import ru.zenlalio.print.lib.data.model.CancelMarkingCodeValidationCommand
import ru.zenlalio.print.lib.data.model.CashDrawerStatus
import ru.zenlalio.print.lib.data.model.CashOperation
import ru.zenlalio.print.lib.data.model.CashOperationType
import ru.zenlalio.print.lib.data.model.ClearMarkingCodeValidationResultCommand
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.print.lib.data.model.CloseShift
import ru.zenlalio.print.lib.data.model.ContinuePrint
import ru.zenlalio.print.lib.data.model.Correction
import ru.zenlalio.print.lib.data.model.CorrectionBaseType
import ru.zenlalio.print.lib.data.model.CorrectionType
import ru.zenlalio.print.lib.data.model.DeviceInfo
import ru.zenlalio.print.lib.data.model.DeviceParameter
import ru.zenlalio.print.lib.data.model.DeviceStatus
import ru.zenlalio.print.lib.data.model.FnInfo
import ru.zenlalio.print.lib.data.model.FnStatus
import ru.zenlalio.print.lib.data.model.GetCashDrawerStatus
import ru.zenlalio.print.lib.data.model.GetDeviceInfo
import ru.zenlalio.print.lib.data.model.GetDeviceStatus
import ru.zenlalio.print.lib.data.model.GetFnInfo
import ru.zenlalio.print.lib.data.model.GetFnStatus
import ru.zenlalio.print.lib.data.model.GetMarkingCodeValidationStatusCommand
import ru.zenlalio.print.lib.data.model.GetMarkingCodeValidationStatusResponse
import ru.zenlalio.print.lib.data.model.GetRegistrationInfo
import ru.zenlalio.print.lib.data.model.GetShiftStatus
import ru.zenlalio.print.lib.data.model.GetShiftTotals
import ru.zenlalio.print.lib.data.model.ItemEstimatedStatus
import ru.zenlalio.print.lib.data.model.MeasurementUnit
import ru.zenlalio.print.lib.data.model.NonFiscal
import ru.zenlalio.print.lib.data.model.NonFiscalTextItem
import ru.zenlalio.print.lib.data.model.OfdExchangeStatus
import ru.zenlalio.print.lib.data.model.OfdExchangeStatusResult
import ru.zenlalio.print.lib.data.model.OfflineValidation
import ru.zenlalio.print.lib.data.model.OpenShift
import ru.zenlalio.print.lib.data.model.Operator
import ru.zenlalio.print.lib.data.model.PaymentItem
import ru.zenlalio.print.lib.data.model.PaymentType
import ru.zenlalio.print.lib.data.model.PrinterTaxationType
import ru.zenlalio.print.lib.data.model.RegistrationInfo
import ru.zenlalio.print.lib.data.model.ReportOfdExchangeStatus
import ru.zenlalio.print.lib.data.model.ReportX
import ru.zenlalio.print.lib.data.model.SetDeviceParameters
import ru.zenlalio.print.lib.data.model.ShiftStatus
import ru.zenlalio.print.lib.data.model.SoftLockQuerySessionCode
import ru.zenlalio.print.lib.data.model.SoftLockValidate
import ru.zenlalio.print.lib.data.model.WrapTypes
import ru.zenlalio.print.lib.domain.model.Recalculation
import ru.zenlalio.print.lib.domain.model.RecalculationNewFfd
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils
import ru.altevel.base.utils.extensions.removeEmojis
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.model.FiscalParams
import ru.altevel.fiscal.data.model.SignDataByRequestKey
import ru.altevel.fiscal.data.model.SignDataByResponseKey
import ru.altevel.fiscal.data.model.TaxSlot
import ru.altevel.fiscal.data.model.TaxType
import ru.altevel.fiscal.data.model.WriteTaxTable
import ru.altevel.fiscal.data.repository.ReceiptPrinter
import ru.altevel.fiscal.data.repository.printer.dto10.entity.CloseShiftResult
import ru.altevel.fiscal.data.repository.printer.dto10.entity.PrintReceiptResponse
import ru.altevel.fiscal.domain.model.DayInfo
import ru.altevel.fiscal.domain.model.ShiftTotals

import timber.log.Timber

/**
 * Implements ReceiptPrinter for the DTO10 command protocol. The context is used only to build the
 * executor, and the device bean answers the device-related properties.
 */
class Dto10ReceiptPrinter(
    context: Context,
    private val deviceBean: DeviceBean,
    private val utils: ReceiptPrintUtils,
) : ReceiptPrinter {

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    /**
     * All commands pass through this executor. Because every call uses syncExec, each public
     * method blocks until the device replies.
     */
    private val executor = Dto10CommandExecutor(context)

    /**
     * Always reports a fiscal printer, whatever the device bean says.
     */
    override val isFiscal: Boolean
        get() = true

    /**
     * Fiscalization state comes from the device bean and is not queried from the device.
     */
    override val isFiscalized: Boolean
        get() = device.isFiscalized

    override val device: DeviceBean
        get() = deviceBean

    override val deviceName: String
        get() = device.name

    /**
     * Only writes a log line. Nothing in this class is released here.
     */
    override fun destroy() {
        Timber.tag(javaClass.simpleName).d("DTO10 destroy printer")
    }

    // ========================================
    // Печать чеков (базовые команды)
    // ========================================

    override fun printNoFiscalReceipt(model: ReceiptPrintModel) {
        // A new builder is created for each print, so no items carry over between receipts. Only
        // its nonFiscal list is sent.
        val builder = Dto10CommandListBuilder(utils).printNoFiscalReceipt(model)
        val command = gson.toJson(builder.nonFiscal)
        executor.syncExec(command)
    }

    override fun printWorkshopReceipt(workshopId: UUID?, model: ReceiptPrintModel?) {
        // When either the workshop id or the model is null, nothing is printed and no command is
        // sent.
        if (workshopId != null && model != null) {
            val builder = Dto10CommandListBuilder(utils).printWorkshopReceipt(workshopId, model)
            val command = gson.toJson(builder.nonFiscal)
            executor.syncExec(command)
        }
    }

    override fun printReceipt(taxId: String?, model: ReceiptPrintModel): FiscalParams {
        // The receipt object already prepared inside the model is serialized unchanged. The fiscal
        // parameters are read back from the device's reply.
        val command = gson.toJson(model.receipt)
        val response = executor.syncExec(command)
        val printRequest = gson.fromJson(response, PrintReceiptResponse::class.java)
        return printRequest.fiscalParams
    }

    override fun printLargeOrderNumber(model: ReceiptPrintModel) {
        // A null or empty order number ends the call before any log line or command.
        if (model.printOptions.orderNumber.isNullOrEmpty()) return

        Timber.tag(javaClass.simpleName).i("start print large order number ${model.printOptions.orderNumber}")

        val builder = Dto10CommandListBuilder(utils).printLargeNumber(model)
        val command = gson.toJson(builder.nonFiscal)
        executor.syncExec(command)
    }

    override fun accountingStateReport(userName: String, taxId: String?) {
        val command = gson.toJson(ReportOfdExchangeStatus(Operator(userName, taxId)))
        executor.syncExec(command)
    }

    /**
     * Closing the shift returns false only when the reply carries warnings.notPrinted = true. A
     * missing warnings object or flag counts as printed: for example, the reply {"warnings":{}}
     * gives true.
     */
    override fun printZReport(userName: String, taxId: String?, electronically: Boolean): Boolean {
        val command = gson.toJson(CloseShift(Operator(userName, taxId), electronically))
        val response = executor.syncExec(command)
        val printRequest = gson.fromJson(response, CloseShiftResult::class.java)
        return !(printRequest.warnings?.notPrinted ?: false)
    }

    /**
     * Opening, closing and X-report transport slips all use the same non-fiscal path as
     * printNoFiscalReceipt. The model supplies the text.
     */
    override fun openShiftTransport(model: ReceiptPrintModel) {
        val builder = Dto10CommandListBuilder(utils).printNoFiscalReceipt(model)
        val command = gson.toJson(builder.nonFiscal)
        executor.syncExec(command)
    }

    override fun closeShiftTransport(model: ReceiptPrintModel) {
        val builder = Dto10CommandListBuilder(utils).printNoFiscalReceipt(model)
        val command = gson.toJson(builder.nonFiscal)
        executor.syncExec(command)
    }

    override fun printXReport(userName: String, taxId: String?) {
        val command = gson.toJson(ReportX(Operator(userName, taxId)))
        executor.syncExec(command)
    }

    override fun printXReportTransport(model: ReceiptPrintModel) {
        val builder = Dto10CommandListBuilder(utils).printNoFiscalReceipt(model)
        val command = gson.toJson(builder.nonFiscal)
        executor.syncExec(command)
    }

    override fun openShift(userName: String, taxId: String?, electronically: Boolean): Boolean {
        // An empty tax id is sent as null, so an empty string never reaches the Operator object.
        // The reply is read with CloseShiftResult only to check the notPrinted warning, in the
        // same way as printZReport.
        val operator = Operator(userName, taxId.takeUnless { it.isNullOrEmpty() })
        val command = gson.toJson(OpenShift(operator, electronically))
        val response = executor.syncExec(command)
        val printRequest = gson.fromJson(response, CloseShiftResult::class.java)
        return !(printRequest.warnings?.notPrinted ?: false)
    }

    /**
     * Makes two device round trips, shift status first and then shift totals, and copies the
     * per-receipt-type counters into DayInfo.
     */
    override fun getDayInfo(): DayInfo {
        val shiftStatus = getShiftStatus()
        val shiftTotals = getShiftTotals()

        val sellTotal = shiftTotals.receipts.sell.total
        val sellCount = shiftTotals.receipts.sell.count
        val sellBuy = shiftTotals.receipts.buy.total
        val sellBuyCount = shiftTotals.receipts.buy.count
        val sellReturnTotal = shiftTotals.receipts.sellReturn.total
        val sellReturnCount = shiftTotals.receipts.sellReturn.count
        val sellReturnBuyTotal = shiftTotals.receipts.buyReturn.total
        val sellReturnBuyCount = shiftTotals.receipts.buyReturn.count
        val cashSell = shiftTotals.receipts.sell.payments.cash
        val cashBuy = shiftTotals.receipts.buy.payments.cash
        val cashSellReturn = shiftTotals.receipts.sellReturn.payments.cash
        val cashBuyReturn = shiftTotals.receipts.buyReturn.payments.cash
        val terminalSell = shiftTotals.receipts.sell.payments.electronically
        val terminalReturn = shiftTotals.receipts.sellReturn.payments.electronically
        // DayInfo takes its arguments by position. The buy-return pair comes before the
        // sell-return pair here, so this order must match the DayInfo constructor. Income, outcome
        // and cash-drawer sums fall back to zero when the device omits them.
        return DayInfo(
            shiftStatus,
            sellTotal,
            sellCount,
            sellBuy,
            sellBuyCount,
            sellReturnBuyTotal,
            sellReturnBuyCount,
            sellReturnTotal,
            sellReturnCount,
            cashSell,
            cashBuy,
            cashSellReturn,
            cashBuyReturn,
            terminalSell,
            terminalReturn,
            shiftTotals.income?.sum ?: BigDecimal.ZERO,
            shiftTotals.outcome?.sum ?: BigDecimal.ZERO,
            shiftTotals.cashDrawer?.sum ?: BigDecimal.ZERO
        )
    }

    /**
     * Cash deposit and withdrawal send the same CashOperation command, which differs only in
     * CASH_IN or CASH_OUT.
     */
    override fun registerCashIncome(userName: String, taxId: String?, cashAmount: BigDecimal) {
        val command =
            gson.toJson(CashOperation(CashOperationType.CASH_IN, Operator(userName, taxId), cashAmount))
        executor.syncExec(command)
    }

    override fun registerCashOutcome(userName: String, taxId: String?, cashAmount: BigDecimal) {
        val command =
            gson.toJson(CashOperation(CashOperationType.CASH_OUT, Operator(userName, taxId), cashAmount))
        executor.syncExec(command)
    }

    override fun recalculation(
        userName: String,
        taxId: String?,
        taxationType: PrinterTaxationType,
        recalculation: Recalculation,
        electronically: Boolean,
        clientInfo: ClientInfo?,
    ) {
        // The whole correction amount is one payment item, either cash or electronic depending on
        // isCash.
        val type = if (recalculation.isCash) PaymentType.cash else PaymentType.electronically
        val payments = listOf(PaymentItem(type, recalculation.amount))
        // Expense corrections are sent as buy corrections, and all others as sell corrections.
        val correctionType = if (recalculation.isExpense)
            CorrectionType.buyCorrection else CorrectionType.sellCorrection

        // The base document date is written as yyyy.MM.dd with zero-padded month and day. byOrder
        // selects an instruction-based correction instead of a self-initiated one. Taxes come from
        // the recalculation's tax section.
        val correction = Correction(
            type = correctionType,
            operator = Operator(userName, taxId),
            correctionBaseDate = DATE_FORMAT.format(recalculation.date),
            correctionBaseNumber = recalculation.docNum,
            correctionBaseName = recalculation.docName,
            correctionType = if (recalculation.byOrder) CorrectionBaseType.instruction else CorrectionBaseType.self,
            taxationType = taxationType,
            payments = payments,
            taxes = recalculation.taxSection,
            electronically = electronically,
            clientInfo = clientInfo
        )

        val command = gson.toJson(correction)
        executor.syncExec(command)
    }

    /**
     * Variant for the newer format. The payment uses the recalculation total, the item list comes
     * from entities, and the tax list is sent empty.
     */
    override fun recalculation(
        userName: String,
        taxId: String?,
        taxationType: PrinterTaxationType,
        recalculation: RecalculationNewFfd,
        electronically: Boolean,
        clientInfo: ClientInfo?,
    ) {
        val type = if (recalculation.isCash) PaymentType.cash else PaymentType.electronically
        val payments = listOf(PaymentItem(type, recalculation.total))
        val correctionType = if (recalculation.isExpense)
            CorrectionType.buyCorrection else CorrectionType.sellCorrection

        val correction = Correction(
            type = correctionType,
            operator = Operator(userName, taxId),
            correctionBaseDate = DATE_FORMAT.format(recalculation.date),
            correctionBaseNumber = recalculation.docNum,
            correctionBaseName = recalculation.docName,
            correctionType = if (recalculation.byOrder) CorrectionBaseType.instruction else CorrectionBaseType.self,
            taxationType = taxationType,
            payments = payments,
            taxes = emptyList(),
            items = recalculation.entities,
            total = recalculation.total,
            electronically = electronically,
            clientInfo = clientInfo
        )

        val command = gson.toJson(correction)
        executor.syncExec(command)
    }

    override fun printFormattedCheck(checkText: String) {
        // Emojis are removed first. Then each newline-separated line becomes its own text item
        // wrapped at word boundaries. For example, "A\nB\n" gives three items, the last one empty.
        val nonFiscal = NonFiscal()
        nonFiscal.items.addAll(
            checkText.removeEmojis().split("\n").map {
                NonFiscalTextItem(text = it, wrap = WrapTypes.WORDS)
            }
        )

        val command = gson.toJson(nonFiscal)
        executor.syncExec(command)
    }

    override fun printEgaisSlip(
        name: String,
        inn: String,
        kpp: String,
        kassa: String,
        shift: String,
        doc: String,
        date: Long,
        url: String,
        sign: String,
        beltWidth: Int,
    ) {
        // All slip fields are passed unchanged to the builder, which lays them out for the given
        // belt width.
        val builder = Dto10CommandListBuilder(utils).printEgaisSlip(
            name,
            inn,
            kpp,
            kassa,
            shift,
            doc,
            date,
            url,
            sign,
            beltWidth
        )
        val command = gson.toJson(builder.nonFiscal)
        executor.syncExec(command)
    }

    override fun printQrCode(url: String) {
        val builder = Dto10CommandListBuilder(utils).printQrCode(url)
        val command = gson.toJson(builder.nonFiscal)
        executor.syncExec(command)
    }

    // ========================================
    // Информационные запросы (базовые команды)
    // ========================================

    override fun getDeviceStatus(): DeviceStatus {
        // The device status is read from the reply's "deviceStatus" object. The other getters
        // below follow the same pattern, each with its own key.
        val command = gson.toJson(GetDeviceStatus())
        val response = executor.syncExec(command)
        val status = response?.getAsJsonObject("deviceStatus")
        return gson.fromJson(status, DeviceStatus::class.java)
    }

    override fun getDeviceInfo(): DeviceInfo {
        val command = gson.toJson(GetDeviceInfo())
        val response = executor.syncExec(command)
        val status = response?.getAsJsonObject("deviceInfo")
        return gson.fromJson(status, DeviceInfo::class.java)
    }

    override fun getFnInfo(): FnInfo {
        val command = gson.toJson(GetFnInfo())
        val response = executor.syncExec(command)
        val status = response?.getAsJsonObject("fnInfo")
        return gson.fromJson(status, FnInfo::class.java)
    }

    override fun getFnStatus(): FnStatus {
        // GetFnStatus is serialized as an object instance, not built through a constructor call
        // like the other requests.
        val command = gson.toJson(GetFnStatus)
        val response = executor.syncExec(command)
        val status = response?.getAsJsonObject("fnStatus")
        return gson.fromJson(status, FnStatus::class.java)
    }

    override fun getRegistrationInfo(): RegistrationInfo {
        val command = gson.toJson(GetRegistrationInfo())
        val response = executor.syncExec(command)
        // Unlike the other getters, this one deserializes the whole reply rather than a nested
        // object.
        return gson.fromJson(response, RegistrationInfo::class.java)
    }

    /**
     * Sends the session code and its signature to the device in a single soft-lock validation
     * command.
     */
    override fun validate(sessionCode: String, sign: String) {
        val validate = SoftLockValidate(sessionCode, sign)
        val command = gson.toJson(validate)
        executor.syncExec(command)
    }

    /**
     * Returns the reply's "sessionCode" string. The result is an empty string when there is no
     * reply or the field is missing.
     */
    override fun getSessionNoise(): String {
        val code = SoftLockQuerySessionCode()
        val command = gson.toJson(code)
        val response = executor.syncExec(command)
        val noise = response?.getAsJsonPrimitive("sessionCode")
        return noise?.asString ?: ""
    }

    /**
     * Sends a ContinuePrint command and ignores the reply.
     */
    override fun continuePrint() {
        val print = ContinuePrint()
        val command = gson.toJson(print)
        executor.syncExec(command)
    }

    override fun getShiftStatus(): ShiftStatus {
        val command = gson.toJson(GetShiftStatus())
        val response = executor.syncExec(command)
        val status = response?.getAsJsonObject("shiftStatus")
        return gson.fromJson(status, ShiftStatus::class.java)
    }

    override fun getCashDrawerStatus(): CashDrawerStatus {
        val command = gson.toJson(GetCashDrawerStatus())
        val response = executor.syncExec(command)
        val status = response?.getAsJsonObject("cashDrawerStatus")
        return gson.fromJson(status, CashDrawerStatus::class.java)
    }

    override fun getShiftTotals(): ShiftTotals {
        val command = gson.toJson(GetShiftTotals())
        val response = executor.syncExec(command)
        val status = response?.getAsJsonObject("shiftTotals")
        return gson.fromJson(status, ShiftTotals::class.java)
    }

    override fun getOfdExchangeStatus(): OfdExchangeStatusResult {
        val command = gson.toJson(OfdExchangeStatus())
        val response = executor.syncExec(command)
        val status = response?.getAsJsonObject("status")
        return gson.fromJson(status, OfdExchangeStatusResult::class.java)
    }

    // ========================================
    // Параметры и настройки (базовые команды)
    // ========================================

    override fun setKKTParameters(parameters: ArrayList<DeviceParameter>) {
        // Writes the whole parameter list to the device in one command.
        val command = gson.toJson(SetDeviceParameters(parameters))
        executor.syncExec(command)
    }

    /**
     * The device signs the request string and returns the "sign" field, or an empty string when
     * the field is absent. getResponseHash below works the same way with the response key.
     */
    override fun getRequestHash(request: String): String {
        val command = gson.toJson(SignDataByRequestKey(request))
        val response = executor.syncExec(command)
        val hash = response?.getAsJsonPrimitive("sign")
        return hash?.asString ?: ""
    }

    override fun getResponseHash(response: String): String {
        val command = gson.toJson(SignDataByResponseKey(response))
        val responseJson = executor.syncExec(command)
        val hash = responseJson?.getAsJsonPrimitive("sign")
        return hash?.asString ?: ""
    }

    override fun writeTaxSlots(taxType: TaxType, slots: List<TaxSlot>, updateTime: Long) {
        // updateTime is epoch milliseconds. SimpleDateFormat.format accepts a Number and renders
        // it as yyyy.MM.dd HH:mm:ss in the JVM default time zone.
        val dateTime = DATE_TIME_FORMAT.format(updateTime)
        val command = gson.toJson(WriteTaxTable(taxType, dateTime, slots))
        executor.syncExec(command)
    }

    override fun clearMarkingCodeValidationResult() {
        val command = gson.toJson(ClearMarkingCodeValidationResultCommand())
        // Each marking-code command is logged before it is sent, so the exact JSON appears in the
        // log.
        timber().d("[FFD12 DTO] ClearMarkingCodeValidationResultCommand $command")
        executor.syncExec(command)
    }

    override fun beginMarkingCodeValidation(
        waitForResult: Boolean,
        mark: String,
        status: Int,
        itemFractionalAmount: String?,
        quantity: BigDecimal?,
        units: MeasurementUnit?,
    ): OfflineValidation {
        // Quantity and units are filled in only for the dry-item statuses (see the helpers below).
        // Otherwise they stay null, and Gson leaves null fields out of the JSON because
        // serializeNulls is not enabled.
        val command = gson.toJson(BeginMarkingCodeValidationCommand(
            BeginMarkingCodeParams(
                imc = mark,
                waitForResult = waitForResult,
                itemEstimatedStatus = status,
                itemFractionalAmount = itemFractionalAmount,
                itemQuantity = getItemQuantityByEstimatedStatus(status, itemFractionalAmount, quantity),
                itemUnits = getItemUnitsByEstimatedStatus(status, itemFractionalAmount, units),
            )
        ))
        timber().d("[FFD12 DTO] BeginMarkingCodeValidationCommand $command")
        val response = executor.syncExec(command)
        val validation =
            gson.fromJson(response, BeginMarkingCodeValidationResponse::class.java)
        // Only the offlineValidation part of the reply is returned to the caller.
        return validation.offlineValidation
    }

    /**
     * Applies only when the status is itemDryForSale or itemDryReturn. With a non-empty fractional
     * amount the quantity is 1, and otherwise the caller's quantity is used. Any other status
     * yields null. For example, a dry-for-sale status with no fractional amount and quantity 3
     * gives 3.
     */
    private fun getItemQuantityByEstimatedStatus(
        itemEstimatedStatus: Int,
        itemFractionalAmount: String?,
        quantity: BigDecimal?,
    ): BigDecimal? {
        timber().d("getItemQuantityByEstimatedStatus")
        timber().d("status = $itemEstimatedStatus, itemFractionalAmount = $itemFractionalAmount, quantity = $quantity")
        return if (itemEstimatedStatus == ItemEstimatedStatus.itemDryForSale.code ||
            itemEstimatedStatus == ItemEstimatedStatus.itemDryReturn.code
        ) {
            if (itemFractionalAmount.isNullOrEmpty()) {
                quantity
            } else {
                BigDecimal.ONE
            }
        } else null
    }

    /**
     * Mirrors the quantity helper. A dry status with a fractional amount gives the piece unit
     * code, and a dry status without one gives the caller's unit code. Any other status yields
     * null.
     */
    private fun getItemUnitsByEstimatedStatus(
        itemEstimatedStatus: Int,
        itemFractionalAmount: String?,
        units: MeasurementUnit?,
    ): Int? {
        timber().d("units = $units")
        val isDry = itemEstimatedStatus == ItemEstimatedStatus.itemDryForSale.code ||
                itemEstimatedStatus == ItemEstimatedStatus.itemDryReturn.code

        return if (isDry) {
            if (itemFractionalAmount.isNullOrEmpty()) {
                // When units is null, the early return leaves the function with null, so no unit
                // code is sent.
                units?.code ?: return null
            } else {
                MeasurementUnit.piece.code
            }
        } else null
    }

    /**
     * Deserializes the full reply into the validation-status response without picking out a nested
     * field.
     */
    override fun getMarkingCodeValidationStatus(): GetMarkingCodeValidationStatusResponse {
        val command = gson.toJson(GetMarkingCodeValidationStatusCommand())
        timber().d("[FFD12 DTO] getMarkingCodeValidationStatus $command")
        val response = executor.syncExec(command)
        return gson.fromJson(response, GetMarkingCodeValidationStatusResponse::class.java)
    }

    /**
     * Confirms the marking code currently being validated on the device. The reply is not read.
     */
    override fun acceptMarkingCode() {
        val command = gson.toJson(AcceptMarkingCodeCommand())
        timber().d("[FFD12 DTO] AcceptMarkingCodeCommand $command")
        executor.syncExec(command)
    }

    /**
     * Cancels the marking-code validation in progress on the device. The reply is not read.
     */
    override fun cancelMarkingCodeValidation() {
        val command = gson.toJson(CancelMarkingCodeValidationCommand())
        timber().d("[FFD12 DTO] CancelMarkingCodeValidationCommand $command")
        executor.syncExec(command)
    }

    /**
     * The date formats are shared by every instance and visible to the rest of the module.
     * Locale.ENGLISH keeps the digits Latin whatever the device locale.
     */
    companion object {
        internal val DATE_FORMAT = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
        internal val DATE_TIME_FORMAT = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH)
    }
}
