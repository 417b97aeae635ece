package ru.altevel.fiscal.data.repository

import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.hardware.domain.model.DeviceBean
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
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.altevel.fiscal.data.model.FiscalParams
import ru.altevel.fiscal.data.model.TaxSlot
import ru.altevel.fiscal.data.model.TaxType
import ru.altevel.fiscal.domain.model.DayInfo
import ru.altevel.fiscal.domain.model.ShiftTotals

/**
 * Интерфейс ReceiptPrinter предоставляет методы для работы с кассовым принтером.
 */
interface ReceiptPrinter {

    val device: DeviceBean

    @Throws(PrintException::class)
    fun getOfdExchangeStatus(): OfdExchangeStatusResult?

    /**
     * Метод `isFiscal` возвращает `true` если принтер фискальный, иначе `false`.
     *
     * @return `true` если принтер фискальный, иначе `false`.
     */
    val isFiscal: Boolean

    /**
     * Метод `isFiscalized` возвращает `true` если принтер зарегистрирован в ФНС, иначе `false`.
     *
     * @return `true` если принтер зарегистрирован в ФНС, иначе `false`.
     */
    val isFiscalized: Boolean

    /**
     * Метод `getDayInfo` возвращает информацию о дне с фискальным модулем.
     *
     * @return Объект `DayInfo`, содержащий информацию о дне с фискальным модулем.
     */
    @Throws(PrintException::class)
    fun getDayInfo(): DayInfo

    /**
     * Метод `getDeviceName` возвращает имя устройства.
     *
     * @return Имя устройства.
     */
    val deviceName: String


    /**
     * Метод `openShift` открывает фискальную смену в фискальном модуле.
     *
     * @param userName Имя сотрудника, открывающего смену.
     * @param taxId ИНН сотрудника, открывающего смену.
     */
    fun openShift(userName: String, taxId: String?, electronically: Boolean): Boolean

    /**
     * The default body does nothing, so implementations that do not override it silently ignore
     * the tax slots.
     */
    fun writeTaxSlots(taxType: TaxType, slots: List<TaxSlot>, updateTime: Long) {
    }

    @Throws(PrintException::class)
    fun getShiftStatus(): ShiftStatus

    /**
     * Метод `printZReport` закрывает фискальную смену с печатью Z-отчета.
     *
     * @param userName Имя сотрудника, закрывающего смену.
     * @param taxId ИНН сотрудника, закрывающего смену.
     */
    fun printZReport(userName: String, taxId: String?, electronically: Boolean): Boolean

    /**
     * Метод `printReceipt` печатает фискальный чек.
     *
     * @param taxId ИНН сотрудника.
     * @param model Модель чека для печати.
     * @return Объект `FiscalParams` с фискальными параметрами чека.
     */
    @Throws(PrintException::class)
    fun printReceipt(taxId: String?, model: ReceiptPrintModel): FiscalParams

    fun setKKTParameters(parameters: ArrayList<DeviceParameter>)

    /**
     * Метод `registerCashOutcome` регистрирует выплату наличных средств из кассы.
     *
     * @param userName Имя сотрудника, выполняющего операцию.
     * @param taxId ИНН сотрудника, выполняющего операцию.
     * @param cashAmount Количество выплачиваемых средств.
     */
    fun registerCashOutcome(userName: String, taxId: String?, cashAmount: BigDecimal)

    /**
     * Метод `registerCashIncome` регистрирует внесение наличных средств в кассу.
     *
     * @param userName Имя сотрудника, выполняющего операцию.
     * @param taxId ИНН сотрудника, выполняющего операцию.
     * @param cashAmount Количество вносимых средств.
     */
    fun registerCashIncome(userName: String, taxId: String?, cashAmount: BigDecimal)

    /**
     * Метод `getSessionNoise` возвращает случайные данные для подтверждения сеанса.
     *
     * @return Случайные данные для подтверждения сеанса.
     */
    @Throws(PrintException::class)
    fun getSessionNoise(): String

    /**
     * Метод `validate` подтверждает сеанс с помощью ключа.
     *
     * @param sessionCode Случайные данные для подтверждения сеанса.
     * @param sign Подпись.
     */
    @Throws(PrintException::class)
    fun validate(sessionCode: String, sign: String)

    /**
     * Метод `printXReport` выполняет печать X-отчета.
     *
     * @param userName Имя пользователя.
     * @param taxId ИНН пользователя.
     *
     * @throws PrintException в случае ошибки при выполнении операции.
     */
    @Throws(PrintException::class)
    fun printXReport(userName: String, taxId: String?)

    /**
     * Метод `printFormattedCheck` выполняет форматированную печать чека.
     *
     * @param checkText Текст чека.
     */
    fun printFormattedCheck(checkText: String)

    /**
     * Печать нефискального чека.
     *
     * @param model Модель чека для печати
     */
    @Throws(PrintException::class)
    fun printNoFiscalReceipt(model: ReceiptPrintModel)


    //============================================================================================
    //    Работа с транспортными сервисами
    //============================================================================================

    /**
     * Метод для открытия смены.
     *
     * @throws PrintException в случае ошибки открытия смены.
     */
    @Throws(PrintException::class)
    fun openShiftTransport(model: ReceiptPrintModel)

    /**
     * Метод для закрытия смены.
     *
     * @throws PrintException в случае ошибки закрытия смены.
     */
    @Throws(PrintException::class)
    fun closeShiftTransport(model: ReceiptPrintModel)

    /**
     * Метод для печати X-отчета.
     *
     * @throws PrintException в случае ошибки выполнения отчета.
     */
    @Throws(PrintException::class)
    fun printXReportTransport(model: ReceiptPrintModel)

    /**
     * Продолжить печать
     */
    fun continuePrint()

    /**
     * Unlike getDeviceInfo, getRegistrationInfo and getDeviceStatus, this declares PrintException
     * for Java callers.
     */
    @Throws(PrintException::class)
    fun getFnStatus(): FnStatus

    /**
     * Метод для получения информации о ККТ.
     *
     * @return Информация о ККТ.
     */

    fun getDeviceInfo(): DeviceInfo

    fun getRegistrationInfo(): RegistrationInfo

    fun getDeviceStatus(): DeviceStatus

    @Throws(PrintException::class)
    fun getFnInfo(): FnInfo

    /**
     * Declares no exception and has no default, so every implementation must supply shift totals.
     */
    fun getShiftTotals(): ShiftTotals

    fun destroy()

    //============================================================================================
    //    Работа с кодами маркировки
    //============================================================================================

    /**
     * Принять данные валидации кода маркировки
     */
    fun acceptMarkingCode() {}

    /**
     * Отозвать данные валидации кода маркировки
     */
    fun cancelMarkingCodeValidation() {}

    /**
     * Запросить данные для валидации кода маркировки в ЧЗ
     *
     * @param withResponse Ожидание результата
     * @param dataMatrix Код маркировки для валидации
     * @param productFlag Тип чека для валидации (int)
     * @param quantityPartial Дробное количество товара
     * @param quantity Количество товара
     * @param measurementUnit Еденица измерения товара
     */
    fun beginMarkingCodeValidation(
        withResponse: Boolean,
        dataMatrix: String,
        productFlag: Int,
        quantityPartial: String? = null,
        quantity: BigDecimal?,
        measurementUnit: MeasurementUnit?,
    ): OfflineValidation {
        // The default throws NotImplementedError, which is an Error rather than a PrintException.
        // Handlers for PrintException will not catch it, so this should only be called on
        // implementations that override it.
        throw NotImplementedError()
    }

    /**
     * Проверить результат валидации
     *
     * @return Результат валидации
     */
    fun getMarkingCodeValidationStatus(): GetMarkingCodeValidationStatusResponse {
        // The default returns a response with all four fields null, never a real validation
        // result.
        return GetMarkingCodeValidationStatusResponse(null, null, null, null)
    }

    /**
     * Очистить данные валидации после окончания сессии
     */
    fun clearMarkingCodeValidationResult() {
    }

    /**
     * The default returns an empty string for any request. Callers cannot tell this apart from a
     * real hash unless the implementation overrides it.
     */
    fun getRequestHash(request: String): String {
        return ""
    }

    /**
     * Same as the request hash: without an override, every response hashes to an empty string.
     */
    fun getResponseHash(response: String): String {
        return ""
    }

    /**
     * User name and tax ID are nullable here, unlike in printXReport and printZReport, where the
     * user name is required.
     */
    fun accountingStateReport(userName: String, taxId: String?)

    /**
     * Two overloads differ only in the recalculation model type. Kotlin picks one at compile time
     * from the argument's static type.
     */
    fun recalculation(
        userName: String,
        taxId: String?,
        taxationType: PrinterTaxationType,
        recalculation: Recalculation,
        electronically: Boolean,
        clientInfo: ClientInfo?,
    )

    /**
     * This overload takes the RecalculationNewFfd model. Implementations must provide both, since
     * neither has a default body.
     */
    fun recalculation(
        userName: String,
        taxId: String?,
        taxationType: PrinterTaxationType,
        recalculation: RecalculationNewFfd,
        electronically: Boolean,
        clientInfo: ClientInfo?,
    )

    @Throws(PrintException::class)
    fun getCashDrawerStatus(): CashDrawerStatus
    /**
     * The default does nothing, so printers that do not override it print no QR code and report no
     * error.
     */
    fun printQrCode(url: String) {
    }


    /**
     * All text fields are non-null. The date is a Long and the belt width an Int, with no range
     * checked at this level.
     */
    fun printEgaisSlip(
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
    )

    @Throws(PrintException::class)
    fun printLargeOrderNumber(model: ReceiptPrintModel)

    /**
     * Распечатать чек заказа по ID цеха
     *
     * @param workshopId ID цеха
     */
    @Throws(PrintException::class)
    fun printWorkshopReceipt(
        workshopId: UUID?,
        model: ReceiptPrintModel?,
    )
}
