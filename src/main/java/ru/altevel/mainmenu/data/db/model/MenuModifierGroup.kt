/*
 * Maps a modifier group row in the t_modifier_group table through ORMLite with its own DAO class.
 * Each row holds a name, a required flag and a condition type of MultiValue or SingleValue.
 * Equality, hashing and text form are written out by hand over those three columns, replacing the
 * ones the data class would generate.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.mainmenu.data.db.dao.MenuModifierGroupDao

@DatabaseTable(
    daoClass = MenuModifierGroupDao::class,
    tableName = MenuModifierGroup.TABLE_NAME)
@RealDelete
data class MenuModifierGroup(
    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    @Mergeable
    var name: String? = null,

    @DatabaseField(columnName = "isRequired")
    @Mergeable
    var isRequired: Boolean = false,

    @DatabaseField(columnName = "conditionType", dataType = DataType.ENUM_STRING)
    @Mergeable
    var conditionType: ConditionType = ConditionType.SingleValue
) : BaseDbo() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // No BaseDbo state is compared, so two groups with equal columns are equal whatever
        // BaseDbo holds.
        if (other !is MenuModifierGroup) return false

        if (name != other.name) return false
        if (isRequired != other.isRequired) return false
        if (conditionType != other.conditionType) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null name gives 0; a required flag then adds 1 after multiplying
        // by 31, so a null name with isRequired true gives 1 before the condition type is mixed
        // in.
        var result = name.hashCode()
        result = 31 * result + (if (isRequired) 1 else 0)
        result = 31 * result + conditionType.hashCode()
        return result
    }

    override fun toString(): String {
        return "MenuModifierGroup(" +
                "${super.toString()}, " +
                "name=$name, " +
                "isRequired=$isRequired, " +
                "conditionType=$conditionType" +
                ")"
    }

    enum class ConditionType {
        MultiValue, SingleValue
    }

    companion object {
        /**
         * Название таблицы групп модификаторов
         */
        const val TABLE_NAME = "t_modifier_group"
        private const val serialVersionUID = -1095548253481986823L
    }
}
