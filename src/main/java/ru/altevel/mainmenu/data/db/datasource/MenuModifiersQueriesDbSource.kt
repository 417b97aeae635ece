package ru.altevel.mainmenu.data.db.datasource

import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup
import ru.altevel.mainmenu.data.db.model.MenuModifierGroupLink
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink
import ru.altevel.mainmenu.data.db.queries.MenuModifiersQueries

/**
 * Источник запросов к БД для модификаторов
 */

@PerApp
class MenuModifiersQueriesDbSource @Inject constructor(
    private val menuModifiersQueries: MenuModifiersQueries
) {
    /**
     * Поиск модификатора по идентификтору
     *
     * @param id - идентификатор модификатора
     * @return модификатор
     */
    fun getMenuModifierById(id: UUID): MenuModifier? =
        menuModifiersQueries.getMenuModifierById(id)

    /**
     * Получение списка ссылок на группы модификаторов по товару
     *
     * @param menuProduct - позиция меню(товар)
     * @param menuModifierGroupId - идентификатор группы модификаторов
     * @return список ссылок на группы модификаторов по товару
     */
    fun getMenuProductMenuModifierGroupLink(
        menuProduct: MenuProduct,
        menuModifierGroupId: UUID
    ): List<MenuProductMenuModifierGroupLink> =
        menuModifiersQueries.getMenuProductMenuModifierGroupLink(menuProduct, menuModifierGroupId) ?: emptyList()


    /**
     * Получение списка идентификаторов для групп модификаторов по идентификатора товара
     *
     * @param menuProductId - идентификатор товара
     * @return список идентификаторов для групп модификаторов по идентификатора товара
     */
    @Throws(SQLException::class)
    fun queryMenuProductMenuModifierGroupLinksByMenuProduct(menuProductId: UUID?): List<MenuProductMenuModifierGroupLink> =
        menuModifiersQueries.queryMenuProductMenuModifierGroupLinksByMenuProduct(
            menuProductId
        ) ?: emptyList()


    /**
     * Получение списка ссылок на группы модификаторов по модификатору
     *
     * @param menuModifier - модификатор
     * @return список ссылок на группы модификаторов по модификатору
     */
    @Throws(SQLException::class)
    fun queryMenuModifierGroupLinkByMenuModifier(
        menuModifier: MenuModifier
    ): List<MenuModifierGroupLink> =
        menuModifiersQueries.queryMenuModifierGroupLinkByMenuModifier(menuModifier) ?: emptyList()


    /**
     * Получение списка ссылок на группы модификаторов по группе модификаторов
     *
     * @param menuModifierGroup - группа модификаторов
     * @return список ссылок на группы модификаторов по группе модификаторов
     */
    @Throws(SQLException::class)
    fun queryMenuProductMenuModifierGroupLinksByMenuModifierGroup(
        menuModifierGroup: MenuModifierGroup
    ): List<MenuProductMenuModifierGroupLink> =
        menuModifiersQueries.queryMenuProductMenuModifierGroupLinksByMenuModifierGroup(menuModifierGroup) ?: emptyList()


    /**
     * Получение списка модификаторов по списку идентификаторов
     *
     * @param ids - список идентификаторов
     * @return список модификаторов по списку идентификаторов
     */
    fun getMenuModifiersByListUUID(ids: List<UUID>): List<MenuModifier> =
        menuModifiersQueries.getMenuModifiersByListUUID(ids) ?: emptyList()


    /**
     * Получение списка идентификаторов для групп модификаторов
     *
     * @param groupId - идентификатор группы модификаторов
     * @return список идентификаторов для групп модификаторов
     */
    @Throws(SQLException::class)
    fun queryMenuModifierGroupLinksByGroupId(groupId: UUID): List<MenuModifierGroupLink> =
        menuModifiersQueries.queryMenuModifierGroupLinksByGroupId(groupId) ?: emptyList()

}
