package ru.altevel.mainmenu.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup
import ru.altevel.mainmenu.data.network.model.MenuModifierGroupCCSDto

/**
 * Интерфейс для работы с хранилищем групп модификаторов
 */
interface IMenuModifierGroupRepository : IBaseRepository<MenuModifierGroup>, ISyncRepositoryV2<MenuModifierGroupCCSDto>
