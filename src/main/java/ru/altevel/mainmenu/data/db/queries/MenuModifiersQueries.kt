/*
 * Reads menu modifiers, modifier groups and the link tables that join modifiers to groups and
 * products to modifier groups. Each public method gets its DAO from the shared qaslDatabase and
 * passes its arguments straight to a single DAO lookup, so the columns it matches are named in
 * this class. Methods marked with SQLException let database errors reach the caller without
 * catching them. No state is kept between calls.
 */
package ru.altevel.mainmenu.data.db.queries

import java.sql.SQLException
import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.utils.BaseQuery
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.dao.MenuModifierDao
import ru.altevel.mainmenu.data.db.dao.MenuModifierGroupDao
import ru.altevel.mainmenu.data.db.dao.MenuModifierGroupLinkDao
import ru.altevel.mainmenu.data.db.dao.MenuProductMenuModifierGroupLinkDao
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup
import ru.altevel.mainmenu.data.db.model.MenuModifierGroupLink
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink

@PerApp
class MenuModifiersQueries @Inject constructor(
    qaslDatabase: QaslDatabase
) : BaseQuery(qaslDatabase) {

    /**
     * The lookup by a list of UUIDs is done entirely by the DAO's own method.
     */
    fun getMenuModifiersByListUUID(ids: List<UUID>) = menuModifierDao().getMenuModifiersByListUUID(ids)

    fun getMenuModifierById(id: UUID) = menuModifierDao().queryForId(id)

    /**
     * Matches the foreign column "menuModifier_id" by passing the modifier entity itself, not its
     * UUID.
     */
    @Throws(SQLException::class)
    fun queryMenuModifierGroupLinkByMenuModifier(menuModifier: MenuModifier) =
            menuModifierGroupLinkDao().queryForEq("menuModifier_id", menuModifier)

    /**
     * The id may be null and is passed to the equality match unchanged.
     */
    @Throws(SQLException::class)
    fun queryMenuProductMenuModifierGroupLinksByMenuProduct(menuProductId: UUID?) =
            menuProductMenuModifierGroupLinkDao().queryForEq(
                "menuProduct_id",
                menuProductId
            )

    @Throws(SQLException::class)
    fun queryMenuProductMenuModifierGroupLinksByMenuModifierGroup(menuModifierGroup: MenuModifierGroup) =
            menuProductMenuModifierGroupLinkDao().queryForEq("menuModifierGroup_id", menuModifierGroup)

    fun getMenuProductMenuModifierGroupLink(menuProduct: MenuProduct, menuModifierGroupId: UUID) =
            menuProductMenuModifierGroupLinkDao().getMenuProductMenuModifierGroupLink(menuProduct, menuModifierGroupId)

    /**
     * Only links that belong to the group and are not soft-deleted are returned, because both
     * conditions are joined with and.
     */
    @Throws(SQLException::class)
    fun queryMenuModifierGroupLinksByGroupId(groupId: UUID): List<MenuModifierGroupLink>? {
        return menuModifierGroupLinkDao().queryBuilder()
                .where()
                .eq("menuModifierGroup_id", groupId)
                .and()
                .eq("isDeleted", false)
                .query()
    }

    /**
     * These helpers call getDao on every use rather than keeping a DAO in a field.
     */
    private fun menuModifierDao(): MenuModifierDao = qaslDatabase.getDao(MenuModifierDao::class.java)
    private fun menuModifierGroupDao(): MenuModifierGroupDao = qaslDatabase.getDao(MenuModifierGroupDao::class.java)
    private fun menuModifierGroupLinkDao(): MenuModifierGroupLinkDao = qaslDatabase.getDao(MenuModifierGroupLinkDao::class.java)
    private fun menuProductMenuModifierGroupLinkDao(): MenuProductMenuModifierGroupLinkDao = qaslDatabase.getDao(MenuProductMenuModifierGroupLinkDao::class.java)
}
