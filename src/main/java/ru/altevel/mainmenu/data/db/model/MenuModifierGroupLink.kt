/*
 * Maps a row in t_menu_modifier_group_link that joins one modifier group to one menu modifier.
 * Both references are ORMLite foreign fields stored as _id columns and loaded in full when the
 * link is read. Equality, hashing and text form use those two referenced objects and leave out
 * BaseDbo state.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.mainmenu.data.db.dao.MenuModifierGroupLinkDao

@DatabaseTable(
    daoClass = MenuModifierGroupLinkDao::class,
    tableName = MenuModifierGroupLink.TABLE_NAME
)
@RealDelete
data class MenuModifierGroupLink(
    @DatabaseField(columnName = FIELD_MENU_MODIFIER_GROUP_ID, foreign = true, foreignAutoRefresh = true)
    @Mergeable
    var menuModifierGroup: MenuModifierGroup? = null,
    @DatabaseField(columnName = FIELD_MENU_MODIFIER_ID, foreign = true, foreignAutoRefresh = true)
    @Mergeable
    var menuModifier: MenuModifier? = null
) : BaseDbo() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuModifierGroupLink) return false

        // This delegates to MenuModifierGroup.equals, which checks only name, flag and condition
        // type, so links to two groups with the same content compare equal.
        if (menuModifierGroup != other.menuModifierGroup) return false
        if (menuModifier != other.menuModifier) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing reference hashes as 0; with both null the result is 31 * 0 + 0 = 0.
        var result = menuModifierGroup?.hashCode() ?: 0
        result = 31 * result + (menuModifier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MenuModifierGroupLink(" +
                "${super.toString()}, " +
                "menuModifierGroup=$menuModifierGroup, " +
                "menuModifier=$menuModifier" +
                ")"
    }

    companion object {
        /**
         * Название таблицы
         */
        const val TABLE_NAME = "t_menu_modifier_group_link"

        /**
         * Название поля связи с группой модификаторов
         */
        const val FIELD_MENU_MODIFIER_GROUP_ID = "menuModifierGroup_id"

        /**
         * Название поля связи с модификатором
         */
        const val FIELD_MENU_MODIFIER_ID = "menuModifier_id"
        private const val serialVersionUID = -1827733785516356179L
    }
}
