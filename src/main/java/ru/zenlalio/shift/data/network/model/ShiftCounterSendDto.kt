/*
 * Wraps a list of shift counters as one CCSSendDto payload.
 */
package ru.zenlalio.shift.data.network.model

import ru.altevel.base.data.network.model.CCSSendDto

data class ShiftCounterSendDto(val shiftCounters: List<ShiftCounterCCSDto>) : CCSSendDto()
