/*
 * Holds a menu category that is synced through the cloud cache, and turns it into the
 * MenuCategoryModel used by the domain layer. @JsonIgnoreProperties makes Jackson skip JSON
 * properties this class does not declare, so payloads with extra fields still parse. Each mapped
 * property is @Mergeable, and the column names come from the companion constants.
 */
package ru.altevel.mainmenu.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.utils.ColorUtil
import ru.altevel.mainmenu.data.db.dao.MenuCategoryDao
import ru.altevel.mainmenu.domain.model.MenuCategoryModel

@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(daoClass = MenuCategoryDao::class, tableName = MenuCategory.TABLE_NAME)
@RealDelete
class MenuCategory() : CloudCacheServerDatabaseObject() {

    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    @Mergeable
    var name: String = ""

    @DatabaseField(columnName = FIELD_COLOR, dataType = DataType.STRING)
    @Mergeable
    var color: String? = null

    @DatabaseField(columnName = FIELD_PRODUCT_COUNT, dataType = DataType.INTEGER)
    @Transient
    @Mergeable
    var productCount: Int = 0

    /**
     * ENUM_STRING stores the constant's name, so renaming a TaxationType constant stops existing
     * rows from mapping back to it.
     */
    @DatabaseField(columnName = FIELD_SNO, dataType = DataType.ENUM_STRING)
    @Mergeable
    var taxationType: TaxationType? = null

    /**
     * defaultValue puts 1 (true) into the column definition, which matches the Kotlin default for
     * rows that are created without this column.
     */
    @DatabaseField(columnName = SHOW_ON_DEVICE_COLUMN_NAME, dataType = DataType.BOOLEAN_INTEGER, defaultValue = "1")
    @Mergeable
    var showOnDevice: Boolean = true

    /**
     * Copies the name, uses the row id as itemId and productCount as childCount. The stored color
     * string is passed to ColorUtil.parseColor together with the fixed int -14665889.
     */
    fun toMenuCategoryModel(): MenuCategoryModel {
        return MenuCategoryModel(
            name = name,
            itemId = id,
            parentColor = ColorUtil.parseColor(color, -14665889),
            childCount = productCount
        )
    }

    override fun toString(): String {
        return "MenuCategory{" +
                super.toString() +
                ", name='" + name + '\'' +
                ", color='" + color + '\'' +
                ", productCount=" + productCount +
                ", showOnDevice=" + showOnDevice +
                '}'
    }

    companion object {
            const val TABLE_NAME = "t_menu_category"
            const val FIELD_NAME = "name"
            const val FIELD_COLOR = "color"
            const val FIELD_PRODUCT_COUNT = "productCount"
            const val FIELD_SNO = "taxationType"
            private const val serialVersionUID = 6358234822155585744L
            const val SHOW_ON_DEVICE_COLUMN_NAME = "showOnDevice"
    }
}
