package ru.altevel.mainmenu.data.repository.contract

import java.sql.SQLException
import java.util.UUID
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.network.model.MenuItemCCSDto

/**
 *
 * Репозиторий для работы с товарами меню
 */
interface IMenuItemRepository : IBaseRepository<MenuItem>, ISyncRepositoryV2<MenuItemCCSDto> {

    /**
     * Получить категорию меню из внутреннего хранилища по ее идентификатору
     *
     * @param menuCategoryId идентификатор категории
     */
    fun queryMenuCategoryById(menuCategoryId: UUID) : MenuCategory?

    /**
     * Получить товар традиционного меню из внутреннего хранилища по ссылке на цифровой товар
     *
     * @param productId идентификатор цифрового товара
     */
    @Throws(SQLException::class)
    fun queryMenuItemForProductId(productId: UUID): MenuItem?
}
