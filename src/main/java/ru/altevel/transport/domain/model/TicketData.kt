/*
 * Values printed on one transport ticket; every field except the route id can be reassigned after
 * construction.
 */
package ru.altevel.transport.domain.model

import java.util.UUID
import ru.altevel.transport.data.db.model.TransportType

data class TicketData(
        val transportRouteId: UUID,
        var transportTicketSerial: String,
        var transportTicketNumber: String,
        var transportNumber: String,
        var transportType: TransportType,
        var transportSellPointName: String
)
