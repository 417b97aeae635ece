/*
 * Defines the workshop record kept in table t_workshop and parsed from JSON by Jackson, holding a
 * name and an optional menu id. Unknown JSON properties are ignored, and ORMLite is pointed at
 * WorkshopDao for this table.
 */
package ru.altevel.settings.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.util.UUID

import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.settings.data.db.dao.WorkshopDao

/**
 * Workshop of sell point.
 */
@DatabaseTable(daoClass = WorkshopDao::class, tableName = Workshop.TABLE_NAME)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Workshop(
    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    @JsonProperty("name")
    var name: String? = null,

    @DatabaseField(columnName = Workshop.FIELD_MENU_ID, dataType = DataType.UUID)
    @JsonProperty(Workshop.FIELD_MENU_ID)
    var menuId: UUID? = null
) : BaseDbo() {

    companion object {
        private const val serialVersionUID = 4047004866593181973L
        const val TABLE_NAME = "t_workshop"
        /**
         * Serves as column name, JSON key and the column WorkshopDao filters on, so changing it
         * affects all three.
         */
        const val FIELD_MENU_ID = "menuId"

    }
}
