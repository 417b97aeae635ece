/*
 * Maps the join table that ties a MenuProduct to a MenuModifierGroup, with an optional sell point
 * id on each row. Both ends are ORMLite foreign fields, stored as id columns named by the
 * companion constants. When a link is loaded, only the modifier group is refreshed from its own
 * table, because only that side sets foreignAutoRefresh. The product side holds just its id until
 * it is refreshed elsewhere. Being a data class, equality compares all three properties.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.UUID
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.mainmenu.data.db.dao.MenuProductMenuModifierGroupLinkDao

@DatabaseTable(
    tableName = MenuProductMenuModifierGroupLink.TABLE_NAME,
    daoClass = MenuProductMenuModifierGroupLinkDao::class,
)
@RealDelete
data class MenuProductMenuModifierGroupLink(
    @Mergeable
    @DatabaseField(columnName = MenuProductMenuModifierGroupLink.FIELD_MENU_PRODUCT_ID, foreign = true)
    var menuProduct: MenuProduct? = null,
    @Mergeable
    @DatabaseField(
        columnName = MenuProductMenuModifierGroupLink.FIELD_MENU_MODIFIER_GROUP_ID,
        foreign = true,
        foreignAutoRefresh = true,
    )
    var menuModifierGroup: MenuModifierGroup? = null,
    @Mergeable
    @DatabaseField(columnName = "sellPointId", dataType = DataType.UUID)
    var sellPointId: UUID? = null,
) : BaseDbo() {

    companion object {
        private const val serialVersionUID = -1413204804465817660L

        const val FIELD_MENU_PRODUCT_ID = "menuProduct_id"
        const val FIELD_MENU_MODIFIER_GROUP_ID = "menuModifierGroup_id"

        const val TABLE_NAME = "t_menu_product_menu_modifier_group_link"
    }

    /**
     * Prints only the ids of the linked objects, so an unrefreshed product or a null end prints
     * without touching nested data.
     */
    override fun toString(): String {
        return "MenuProductMenuModifierGroupLink(" + super.toString() +
                ", menuProductId=" + menuProduct?.id +
                ", menuModifierGroupId=" + menuModifierGroup?.id +
                ", sellPointId=" + sellPointId +
                ")"
    }
}
