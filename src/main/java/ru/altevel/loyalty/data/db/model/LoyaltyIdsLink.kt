/*
 * Holds an id with its MenuItemType and an optional count as a Jackson-mapped, Serializable value
 * with no database table of its own. JSON keys it does not know are ignored.
 */
package ru.altevel.loyalty.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.UUID
import ru.altevel.base.utils.UuidUtil

@JsonIgnoreProperties(ignoreUnknown = true)
data class LoyaltyIdsLink(

    @field:JsonProperty("id")
    var id: UUID = UuidUtil.NIL_UUID,

    @field:JsonProperty("type")
    var type: MenuItemType = MenuItemType.DEFAULT,

    @field:JsonProperty("count")
    var count: Int? = null,
) : Serializable {

    companion object {
        private const val serialVersionUID = 6726231970386118511L
    }
}
