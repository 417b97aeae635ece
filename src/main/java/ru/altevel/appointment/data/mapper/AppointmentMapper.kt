/*
 * Converts appointments between the stored entity and the cloud DTO in both directions, delegating
 * nested client, service and specialist objects to their own mappers. It is injected as one
 * instance per application scope.
 */
package ru.altevel.appointment.data.mapper

import javax.inject.Inject
import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.appointment.data.network.model.AppointmentCCSDto
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.clients.data.mapper.CashBoxClientMapper
import ru.altevel.mainmenu.data.mapper.ServiceMapper
import ru.altevel.mainmenu.data.mapper.SpecialistMapper

@PerApp
class AppointmentMapper @Inject constructor(
        private val serviceMapper: ServiceMapper,
        private val specialistMapper: SpecialistMapper,
        private val clientMapper: CashBoxClientMapper
) : IDataMapper<Appointment, AppointmentCCSDto> {

    /**
     * Each nested object is mapped only when present, so a missing one stays null, and a null
     * notes value becomes an empty string because the entity field cannot be null.
     */
    override fun toDataBase(model: AppointmentCCSDto): Appointment {
        val client = model.client?.let { clientMapper.toDataBase(it) }
        val service = model.service?.let { serviceMapper.toDataBase(it) }
        val specialist = model.specialist?.let { specialistMapper.toDataBase(it) }
        val entity = Appointment(
                startTime = model.startTime,
                client = client,
                service = service,
                specialist = specialist,
                status = model.status,
                sellPointId = model.sellPointId,
                notes = model.notes ?: "")
        // The id and isDeleted fields belong to the base class, not the constructor, so they are
        // copied after construction.
        entity.id = model.id
        entity.isDeleted = model.isDeleted
        return entity
    }

    /**
     * Related client, service and specialist are sent only as their ids wrapped in
     * InnerEntityIdDto, not as full objects.
     */
    override fun toNetwork(model: Appointment): AppointmentCCSDto {
        return AppointmentCCSDto(
                id = model.id,
                isDeleted = model.isDeleted,
                client = model.client?.let { InnerEntityIdDto(it.id) },
                service = model.service?.let { InnerEntityIdDto(it.id) },
                specialist = model.specialist?.let { InnerEntityIdDto(it.id) },
                startTime = model.startTime,
                status = model.status,
                sellPointId = model.sellPointId,
                notes = model.notes)
    }
}
