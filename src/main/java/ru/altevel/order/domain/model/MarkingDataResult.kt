/*
 * Holds the check state for one marking code of one order item. The mutable flags record the
 * outcome after construction. Equality uses only the item id and the marking data's id, so
 * changing the flags never affects equality.
 */
package ru.altevel.order.domain.model

import java.util.UUID

import ru.altevel.mainmenu.data.db.model.MarkingData

data class MarkingDataResult(
    val markingData: MarkingData,
    val waitForResult: Boolean,
    val orderItemId: UUID
) {
    var wasChecked: Boolean = false
    var ffd12Result: Int = 0
    var ffd12Success: Boolean = false
    var ffD12OfflineStatus: Int? = null
    var sendImcRequest: Boolean? = null

    override fun equals(other: Any?): Boolean {
        return if (other is MarkingDataResult) this.orderItemId == other
            .orderItemId && this.markingData.id == other.markingData.id
        else super.equals(other)
    }

    override fun hashCode(): Int {
        var result = markingData.hashCode()
        result = 31 * result + orderItemId.hashCode()
        return result
    }
}
