/*
 * Contract for the service repository: base storage and sync for Service, plus a lookup by
 * expertise and one by id.
 */
package ru.altevel.mainmenu.data.repository.contract

import io.reactivex.Single
import java.util.UUID
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.network.model.ServiceCCSDto

interface IServiceRepository : IBaseRepository<Service>, ISyncRepositoryV2<ServiceCCSDto> {
    fun getServicesForExpertiseId(expertiseId: UUID): Single<List<Service>>
    /**
     * Synchronous and nullable, unlike the Single above.
     */
    fun queryServiceById(id: UUID): Service?
}
