/*
 * Finds the links between one menu product and one modifier group, and returns them with the links
 * whose third component is null placed last. It matches the foreign-key columns by passing the
 * product and a bare group that carries only the id. It returns an empty list when either argument
 * is null or the query fails.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink
import timber.log.Timber
import java.sql.SQLException
import java.util.UUID

class MenuProductMenuModifierGroupLinkDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) :
    QaslDao<MenuProductMenuModifierGroupLink, UUID>(
        connectionSource,
        MenuProductMenuModifierGroupLink::class.java
    ) {

    fun getMenuProductMenuModifierGroupLink(
        menuProduct: MenuProduct?,
        groupId: UUID?
    ): List<MenuProductMenuModifierGroupLink> {
        val list = mutableListOf<MenuProductMenuModifierGroupLink>()
        if (menuProduct != null && groupId != null) {
            try {
                // A new group object holding only the id is enough for the foreign-key comparison,
                // so the group itself is never loaded.
                val group = MenuModifierGroup()
                group.id = groupId

                val query = queryBuilder().where()
                    .eq("menuProduct_id", menuProduct)
                    .and().eq("menuModifierGroup_id", group)
                    .query()

                list.addAll(query)
            } catch (e: SQLException) {
                Timber.tag(this::class.java.simpleName).e(e)
            }
        }
        // links with a null third component go last
        list.sortWith { (_, _, left_up), (_, _, right_up) ->
            when {
                // Any two nulls or any two non-nulls compare equal, and the sort is stable, so
                // query order is kept within each part; for example [A(null), B(x), C(null)]
                // becomes [B, A, C].
                left_up == null && right_up == null -> 0
                left_up == null -> 1
                right_up == null -> -1
                else -> 0
            }
        }
        return list
    }

}
