package ru.altevel.mainmenu.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.MenuItemMenuItem
import ru.altevel.mainmenu.data.network.model.MenuItemMenuItemCCSDto

/**
 *
 * Репозиторий для работы с товарами меню в категориях
 *
 */
interface IMenuItemMenuItemRepository : IBaseRepository<MenuItemMenuItem>, ISyncRepositoryV2<MenuItemMenuItemCCSDto>
