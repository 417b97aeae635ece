/*
 * Narrows the generic cloud-cache-server data source contract to appointment DTOs and adds no
 * members of its own.
 */
package ru.altevel.appointment.data.network.datasource

import ru.altevel.appointment.data.network.model.AppointmentCCSDto
import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource

interface IAppointmentCCSDataSource : INetworkCloudCacheServerDataSource<AppointmentCCSDto> {
}
