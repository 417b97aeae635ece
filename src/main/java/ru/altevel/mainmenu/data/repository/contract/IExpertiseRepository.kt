package ru.altevel.mainmenu.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.network.model.ExpertiseCCSDto

/**
 * Репозиторий для работы с экспертизами
 */
interface IExpertiseRepository : IBaseRepository<Expertise>, ISyncRepositoryV2<ExpertiseCCSDto>
