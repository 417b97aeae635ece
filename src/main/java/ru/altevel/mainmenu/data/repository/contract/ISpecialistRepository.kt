/*
 * Contract for the specialist repository: base storage and sync for Specialist, plus a lookup by
 * id.
 */
package ru.altevel.mainmenu.data.repository.contract

import java.util.UUID
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.network.model.SpecialistCCSDto

interface ISpecialistRepository : IBaseRepository<Specialist>, ISyncRepositoryV2<SpecialistCCSDto> {
    /**
     * Returns null when no specialist has this id.
     */
    fun querySpecialistById(id: UUID): Specialist?
}
