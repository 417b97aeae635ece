package ru.altevel.mainmenu.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink
import ru.altevel.mainmenu.data.network.model.MenuProductMenuModifierGroupLinkCCSDto

/**
 * Репозиторий для работы со ссылками между дополнительно подключаемыми группами к товару
 */
interface IMenuProductMenuModifierGroupLinkRepository : IBaseRepository<MenuProductMenuModifierGroupLink>, ISyncRepositoryV2<MenuProductMenuModifierGroupLinkCCSDto>
