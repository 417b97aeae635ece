package ru.altevel.mainmenu.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.network.model.MenuProductCCSDto

/**
 * Репозиторий для работы с товарами для продажи
 */
interface IMenuProductRepository : IBaseRepository<MenuProduct>, ISyncRepositoryV2<MenuProductCCSDto>
