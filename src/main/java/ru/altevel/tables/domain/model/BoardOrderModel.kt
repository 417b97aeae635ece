package ru.altevel.tables.domain.model

import java.math.BigDecimal
import java.util.UUID

data class BoardOrderModel(
    //ID внутреннего ордера
    var id: UUID,
    var boardId: UUID?,
    var createdBy: UUID?,
    //ID комнаты
    var roomId: UUID?,
    //внешний ID
    var extId: String,
    //Статус заказа
    var status: BoardOrderStatus,
    //сумма заказа
    var orderTotalPrice: BigDecimal,
    //дата создания
    var createdDate: Long,
    var comment: String?
) : Comparable<BoardOrderModel> {
    /**
     * Returns the same value as the id property.
     */
    val orderId: UUID
        get() = id

    /**
     * Orders sort by extId as plain strings, so "10" sorts before "9".
     */
    override fun compareTo(other: BoardOrderModel): Int {
        return this.extId.compareTo(other.extId)
    }
}
