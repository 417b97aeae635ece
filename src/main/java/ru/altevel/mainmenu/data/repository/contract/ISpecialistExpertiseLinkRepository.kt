/*
 * Contract for the specialist expertise link repository, combining base storage for
 * SpecialistExpertiseLink with sync over its CCS DTO.
 */
package ru.altevel.mainmenu.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.SpecialistExpertiseLink
import ru.altevel.mainmenu.data.network.model.SpecialistExpertiseLinkCCSDto

interface ISpecialistExpertiseLinkRepository : IBaseRepository<SpecialistExpertiseLink>, ISyncRepositoryV2<SpecialistExpertiseLinkCCSDto>
