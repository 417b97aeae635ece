/*
 * Contract for building printable receipt models for an order: a pre-receipt, a workshop receipt
 * and a QR pre-receipt. Room, board and number are nullable, so implementations must cope with
 * orders that have none of them.
 */
package ru.altevel.order.contract

import ru.zenlalio.print.lib.data.ReceiptPrintModel
import ru.altevel.order.data.db.model.OrderItemForWorkshop
import ru.altevel.tables.data.db.model.Room
import ru.altevel.tables.domain.model.BoardModel

interface IOrderReceiptManager {

    fun getPreReceipt(
            room: Room?,
            board: BoardModel?,
            number: Int?
    ): ReceiptPrintModel

    fun getWorkshopReceipt(
            orderItems: MutableList<OrderItemForWorkshop>,
            orderNumber: Int?,
            room: Room?,
            board: BoardModel?,
            comment: String,
            isCancelled: Boolean
    ): ReceiptPrintModel

    /**
     * Takes the same inputs as getPreReceipt plus a QR code string to place on the receipt.
     */
    fun getQrPreReceipt(
            qrCode: String,
            room: Room?,
            board: BoardModel?,
            number: Int?
    ): ReceiptPrintModel

}
