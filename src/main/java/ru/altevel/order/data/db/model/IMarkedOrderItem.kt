/*
 * Declares an order item that also carries marking data and the statuses recorded for that data.
 */
package ru.altevel.order.data.db.model

import java.util.UUID

import ru.altevel.mainmenu.data.db.model.MarkingData

interface IMarkedOrderItem: IOrderItem {

    override var id: UUID
    var markingData: List<MarkingData>
    var markingDataStatuses: List<DataMatrixStatus>

    fun addMarkingDataStatus(status: DataMatrixStatus)
}
