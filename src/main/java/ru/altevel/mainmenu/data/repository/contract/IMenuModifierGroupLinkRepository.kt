package ru.altevel.mainmenu.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.MenuModifierGroupLink
import ru.altevel.mainmenu.data.network.model.MenuModifierGroupLinkCCSDto

/**
 * Репозиторий для работы с ссылками между модификаторами и группами модификаторами
 */
interface IMenuModifierGroupLinkRepository : IBaseRepository<MenuModifierGroupLink>, ISyncRepositoryV2<MenuModifierGroupLinkCCSDto>
