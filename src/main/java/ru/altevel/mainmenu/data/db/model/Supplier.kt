/*
 * Supplier rows, mapped by ORMLite to the t_supplier table through SupplierDao, with every column
 * a nullable property and agentType stored as its enum constant's name. Two further properties,
 * agentData and phones, carry no column of their own and read and write through the stored
 * agentDataJson and phoneNumbers strings.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import ru.zenlalio.print.lib.data.model.AgentType
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.data.db.model.SerializableGsonParamenter
import ru.altevel.mainmenu.data.db.dao.SupplierDao

@DatabaseTable(daoClass = SupplierDao::class, tableName = Supplier.TABLE_NAME)
data class Supplier(

        @DatabaseField(columnName = Supplier.FIELD_NAME, dataType = DataType.STRING)
        @Mergeable
        var name: String? = null,

        @DatabaseField(columnName = FIELD_DESCRIPTION, dataType = DataType.STRING)
        @Mergeable
        var description: String? = null,

        @DatabaseField(columnName = PHONE_NUMBERS, dataType = DataType.STRING)
        @Mergeable
        var phoneNumbers: String? = null,

        @DatabaseField(columnName = INN, dataType = DataType.STRING)
        @Mergeable
        var inn: String? = null,

        @DatabaseField(columnName = FIELD_AGENT_DATA, dataType = DataType.STRING)
        @Mergeable
        var agentDataJson: String? = null,

        @DatabaseField(columnName = FIELD_AGENT_TYPE, dataType = DataType.ENUM_STRING)
        @Mergeable
        var agentType: AgentType? = null

): BaseDbo() {

    /**
     * Table and column names; the annotations above refer to these constants, so changing one
     * changes the schema name used for that column.
     */
    companion object {
        const val TABLE_NAME = "t_supplier"
        const val FIELD_NAME = "name"
        const val FIELD_DESCRIPTION = "description"
        const val PHONE_NUMBERS = "phoneNumbers"
        const val INN = "inn"
        const val FIELD_AGENT_DATA = "agentData"
        const val FIELD_AGENT_TYPE = "agentType"
    }

    // Agent data is kept as JSON in agentDataJson and exposed as an object
    private val agentDataObject = SerializableGsonParamenter(AgentData::class.java, this::agentDataJson)

    /**
     * Not annotated, so not a column itself; both accessors go to agentDataObject, which was built
     * with a reference to agentDataJson.
     */
    var agentData: AgentData?
        get() = agentDataObject.currentValue
        set(value) {
            agentDataObject.currentValue = value
        }

    /**
     * Colon-joined view of phoneNumbers: "a:b" reads as [a, b], null reads as an empty list, and
     * an empty string reads as one empty entry.
     */
    var phones: List<String>?
        get() = this.phoneNumbers?.split(":") ?: listOf()
        set(value) {
            // Assigning null leaves phoneNumbers unchanged; an empty list writes an empty string.
            if (value != null) {
                this.phoneNumbers = value.joinToString(separator = ":")
            }
        }
}
