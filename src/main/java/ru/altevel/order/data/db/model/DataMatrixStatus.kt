package ru.altevel.order.data.db.model

import android.util.Base64
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.order.R
import java.io.Serializable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Содержит данные о операции проверки кизи, пришедшие из Честного Знака.
 */
data class DataMatrixStatus(
    val markingDataId: UUID,
    val markingDataDM: String,                          // DataMatrix или EGAIS код
    val realMarkingDataDM: String,                      // То что пришло (DataMatrix)
    var syncTimeStamp: Long,                            // Время синхронизации с Честным Знаком
    var productName: String?,                           // Надпись на экране (Товар)
    var ownerInn: String?,                              // Надпись на экране (НЗ)
    var ownerName: String?,                             // Надпись на экране (Владелец)
    var productStatus: String?,                         // Надпись на экране (Статус)
    var syncStatus: SyncStatus = SyncStatus.UNKNOWN,    // Успешно/не успешно обработалось get/put запрос
    var errorType: ErrorType?,                          // Текст ошибки get/put запроса
    var ffd12Status: FFD12Status = FFD12Status.UNKNOWN, // Статус присоединения тега 1162 IN_PROGRESS -> OK / FAIL (или NOT_CHECKED)
    var ffd12ResultCode: Int = 0,                       // Код обработки штрикходов, если проверка КИЗИ последней и код принят ККТ
    var driverError: Int? = null,                       // Код ошибки Атола
    var sendImcRequest: Boolean? = null,                // Отправлять или нет на честный знак марку и фискалить (false - значит не отправлять)
    var milkExpirationDate: Date? = null,               // Актуальное значение, не сохраняется в бд, нужно для работы с кизи молочки
    //for TLV
    var packCount: String? = null,                      // Количество
    var quantity: BigDecimal? = null,                   // Троечка (к-во/цена/скидка/сумма)

    /**
     * Тут лежат доп параметры, который парсились в МП метод CheckMark
     */
    var checkMarkParams: CheckMarkParams? = null,
) : Serializable {

    // Builds a fresh, unsynced status from a marking. The timestamp is 0 and statuses are UNKNOWN.
    // ffd12ResultCode stays 0, and sendImcRequest and milkExpirationDate stay null. Only the
    // codes, pack count and quantity are copied.
    constructor(markingData: MarkingData) : this(
        markingDataId = markingData.id,
        markingDataDM = markingData.dataMatrix,
        realMarkingDataDM = markingData.realDataMatrix,
        syncTimeStamp = 0L,
        productName = null,
        ownerInn = null,
        ownerName = null,
        productStatus = null,
        syncStatus = SyncStatus.UNKNOWN,
        errorType = null,
        ffd12Status = FFD12Status.UNKNOWN,
        packCount = markingData.packCountString,
        quantity = markingData.quantity
    )

    // Encodes the raw scanned code (realMarkingDataDM), not markingDataDM. Kotlin's toByteArray
    // uses UTF-8, and NO_WRAP keeps the result on one line with no trailing newline.
    val base64DataMatrix: String
        get() = Base64.encodeToString(realMarkingDataDM.toByteArray(), Base64.NO_WRAP)

    /**
     * Проверяем на пустой ДМ
     */
    val isEmpty: Boolean
        get() = realMarkingDataDM.isEmpty()

    /**
     * Проверяем на срок актуальности (молочка)
     */
    val isDateExpired: Boolean
        get() {
            val now = Date()
            // A null date never counts as expired. A date equal to now is not before it, so it is
            // not expired yet.
            return milkExpirationDate?.before(now) == true
        }

    val dateFormatted: String?
        get() {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            // It uses the default locale and time zone. Returns null when there is no date.
            val format = SimpleDateFormat("dd.MM.yyyy")
            return milkExpirationDate?.let { format.format(it) }
        }

    // Returns null for a null or unknown status, so callers must handle a missing label. Matching
    // is exact and case-sensitive.
    val productStatusResId: Int?
        get() {
        timber().d("Current status: ${productStatus ?: ""}")

        when (productStatus) {
            /**
             * EMITTED	Эмитирован
             */
            "EMITTED" -> {
                return R.string.chestnii_znak_emitted
            }
            /**
             * WITHDRAWN	Выведен из оборота
             */
            "WITHDRAWN" -> {
                return R.string.chestnii_znak_withdrawn
            }
            /**
             * APPLIED	Нанесён
             */
            "APPLIED" -> {
                return R.string.chestnii_znak_applied
            }
            /**
             * WRITTEN_OFF	Списан
             */
            "WRITTEN_OFF" -> {
                return R.string.chestnii_znak_written_off
            }
            /**
             * DISAGGREGATED	Расформирован
             */
            "DISAGGREGATED" -> {
                return R.string.chestnii_znak_disaggregated
            }
            /**
             * DISAGGREGATION	Расформирование
             */
            "DISAGGREGATION" -> {
                return R.string.chestnii_znak_disaggregation
            }
            /**
             * RETIRED	Выбыл / Выведен из оборота
             */
            "RETIRED" -> {
                // RETIRED shares the WITHDRAWN string, so both statuses show the same label on
                // screen.
                return R.string.chestnii_znak_withdrawn
            }
            else -> return null
        }
    }

    enum class SyncStatus {
        UNKNOWN,
        SYNCED
    }

    enum class FFD12Status {
        UNKNOWN,
        IN_PROGRESS,
        OK,
        FAIL,
        NOT_CHECKED
    }

    enum class ErrorType {
        INCORRECT_INN,
        CIS_INCORRECT_REQUEST,
        CIS_INCORRECT_MARKING_DATA,
        CIS_CODE_NOT_FOUND,
        CIS_CODE_SELL_BLOCKED,
        CIS_CODE_ALREADY_SOLD,
        CIS_CODE_DID_NOT_UTILIZED,
        CIS_CODE_NOT_IN_USE,
        CIS_CODE_EXPIRED,
        CIS_CODE_INCORRECT_INN,
        INCORRECT_STATUS,
        PRODUCT_NOT_FOUND,
        KASSA_OFFLINE,
        MARKING_SERVICE_OFFLINE,
        MILK_EXPIRED
    }
}
