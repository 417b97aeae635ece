package ru.altevel.mainmenu.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.network.model.MenuCategoryCCSDto

/**
 *
 * Репозиторий для работы с категориями меню
 *
 */
interface IMenuCategoryRepository : IBaseRepository<MenuCategory>, ISyncRepositoryV2<MenuCategoryCCSDto>
