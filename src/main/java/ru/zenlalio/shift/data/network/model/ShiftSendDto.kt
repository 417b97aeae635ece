/*
 * Wraps a list of ShiftCCSDto records as one CCSSendDto payload.
 */
package ru.zenlalio.shift.data.network.model

import ru.altevel.base.data.network.model.CCSSendDto

data class ShiftSendDto(val shifts: List<ShiftCCSDto>) : CCSSendDto()
