/*
 * Holds the settings for printing one receipt; every parameter has a default, so callers name only
 * the values they need.
 */
package ru.zenlalio.print.lib.data

/**
 * Most fields are var and can change after construction, but bottomFeedInLines, userName and
 * vatComment are fixed once built; cancelled defaults to true.
 */
data class ReceiptPrintOptions(
    var beltWidth: Int = 32,
    val bottomFeedInLines: Int = 0,
    var sellPointName: String = "",
    var sellPointInn: String = "",
    var loyaltyEntityName: String = "",
    var kassaName: String = "",
    val userName: String = "",
    val vatComment: String? = "",
    var operationTime: Long = 0,
    var receiptId: String = "",
    var printPaperReceipt: Boolean = true,
    var cancelled: Boolean = true,
    var comment: String? = null,
    var orderNumber: String? = null,
    var room: String? = null,
    var board: Int? = null,
    var codePage: Int = 0,
    var transportNumber: String? = null,
    var transportType: String? = null,
    var ticketNumber: String? = null,
    var ticketSerial: String? = null
)
