/*
 * Base persisted model that gives every row a UUID primary key and a soft-delete flag, with
 * identity defined by that key alone.
 */
package ru.altevel.base.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.j256.ormlite.field.DatabaseField

import java.io.Serializable
import java.util.UUID

import ru.altevel.base.data.db.Mergeable

@JsonIgnoreProperties(ignoreUnknown = true)
open class BaseDbo : Serializable {

    companion object {

        private const val serialVersionUID = 751592673857192239L

        const val FIELD_UUID = "UUID"

        const val FIELD_IS_DELETED = "isDeleted"
    }

    /**
     * Each new instance gets a random id, which loading or deserializing replaces with the stored
     * one.
     */
    @JsonProperty("id")
    @Mergeable
    @DatabaseField(columnName = FIELD_UUID, id = true)
    var id: UUID = UUID.randomUUID()

    /**
     * Indexed for the isDeleted filters in the data source queries.
     */
    @Mergeable
    @JsonProperty(FIELD_IS_DELETED)
    @DatabaseField(columnName = FIELD_IS_DELETED, index = true)
    var isDeleted: Boolean = false

    /** Данное поле помогает определить является ли объект родственным (дочерним) какой-то транзакции */
    @JsonIgnore
    var isInnerTransaction: Boolean = false

    override fun toString(): String {
        return "id=$id, isDeleted=$isDeleted, innerTransaction=$isInnerTransaction"
    }

    // Only IDs must be the same for equality
    override fun equals(other: Any?): Boolean {
        // Two objects with the same id are equal even if their other fields differ, which keeps
        // hashCode consistent with equals.
        return this === other || (other is BaseDbo && other.id == id)
    }

    // Must be same technics, see equals()
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
