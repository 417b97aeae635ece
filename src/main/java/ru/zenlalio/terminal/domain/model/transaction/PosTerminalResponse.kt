package ru.zenlalio.terminal.domain.model.transaction

import ru.zenlalio.terminal.domain.model.Report

/**
 * Универсальный ответ от POS-терминала.
 * Используется для любых операций (оплата, возврат и т.д.)
 * @property [text] Строка, напечатанная чеком
 * @property [signature] Подпись владельца карты
 * @property [cardType] Тип карты
 * @property [pan] Номер карты
 * @property [holderName] Имя владельца карты
 * @property [aid] AID
 * @property [transactionReference] Номер транзакции выданный терминалом
 * @property [authCode] Код авторизации
 * @property [needToSignReceipt] Требуется ли подпись чека
 * @property [report] Отчёт терминала
 * @property [sn] ИД Устройства
 * @property [type] Тип транзакции
 *
 */
data class PosTerminalResponse(
    var text: String? = null,
    var signature: String? = null,
    var cardType: String? = null,
    var pan: String? = null,
    var holderName: String? = null,
    var aid: String? = null,
    var transactionReference: String? = null,
    var authCode: String? = null,
    var needToSignReceipt: Boolean = false,
    var report: Report? = null,

    var sn: String? = null,
    var type: PosTransactionType? = null,
)
