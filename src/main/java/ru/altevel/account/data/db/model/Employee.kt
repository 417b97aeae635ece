/*
 * Maps a row of t_employee to a data class that ORMLite persists through EmployeeDao and Jackson
 * reads and writes as JSON, ignoring unknown JSON keys. The user property is stored as the userId
 * foreign column. Because foreignAutoRefresh is set, ORMLite loads the referenced User's fields
 * whenever an employee is read.
 */
package ru.altevel.account.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import ru.altevel.account.data.db.dao.EmployeeDao
import ru.altevel.base.data.db.model.BaseDbo

@DatabaseTable(tableName = Employee.TABLE_NAME, daoClass = EmployeeDao::class)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Employee(
        @DatabaseField(
                columnName = FIELD_PIN,
                dataType = DataType.STRING
        )
        @field:JsonProperty("pin")
        var pin: String? = null,

        @DatabaseField(
                columnName = FIELD_IS_BLOCKED,
                dataType = DataType.BOOLEAN
        )
        @field:JsonProperty("isBlocked")
        var isBlocked: Boolean = false,

        @DatabaseField(columnName = FIELD_USER_ID, foreign = true, foreignAutoRefresh = true)
        @field:JsonProperty("user")
        var user: User? = null
) : BaseDbo() {

    companion object {
        const val TABLE_NAME = "t_employee"

        const val FIELD_PIN = "pin"
        const val FIELD_IS_BLOCKED = "isBlocked"
        const val FIELD_IS_DELETED = "isDeleted"

        /**
         * Holds the referenced User's id in the table, while the Kotlin property and its JSON key
         * are named user.
         */
        const val FIELD_USER_ID = "userId"

        private const val serialVersionUID = -4641458816730326103L
    }

    /**
     * Starts with super.toString() so inherited BaseDbo state appears next to pin, the block flag
     * and the nested User's own toString.
     */
    override fun toString(): String {
        return "Employee(${super.toString()}, pin=${pin}, isBlocked=${isBlocked}, user=${user})"
    }
}
