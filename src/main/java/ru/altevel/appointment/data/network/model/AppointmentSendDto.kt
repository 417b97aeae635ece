package ru.altevel.appointment.data.network.model

import ru.altevel.base.data.network.model.CCSSendDto

/**
 * DTO модель для отпраки/удаления записи сразу через спецэндпоинт
 */
data class AppointmentSendDto(
        val appointments: List<AppointmentCCSDto>
) : CCSSendDto()
