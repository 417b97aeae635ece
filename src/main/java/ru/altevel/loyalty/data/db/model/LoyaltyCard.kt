/*
 * Loyalty card row in t_loyalty_card: a number, the client and creator ids, and a category foreign
 * key that ORMLite refreshes along with the card, so reading a card also loads its
 * LoyaltyCardCategory. JSON names and column names come from the same constants.
 */
package ru.altevel.loyalty.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.util.UUID

import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDao

@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = LoyaltyCard.TABLE_NAME, daoClass = LoyaltyCardDao::class)
class LoyaltyCard : CloudCacheServerDatabaseObject() {

    /**
     * Defaults to an empty string rather than null, so toString and callers always get a String.
     */
    @DatabaseField(columnName = FIELD_NUMBER, dataType = DataType.STRING)
    @JsonProperty(FIELD_NUMBER)
    var number: String = ""

    @DatabaseField(columnName = FIELD_CASH_BOX_CLIENT_ID, dataType = DataType.UUID)
    @JsonProperty(FIELD_CASH_BOX_CLIENT_ID)
    var clientId: UUID? = null

    @DatabaseField(columnName = FIELD_CREATOR_ID, dataType = DataType.UUID)
    @JsonProperty(FIELD_CREATOR_ID)
    var creatorId: UUID? = null

    @DatabaseField(columnName = FIELD_LOYALTY_CARD_CATEGORY, foreign = true, foreignAutoRefresh = true)
    @JsonProperty(FIELD_LOYALTY_CARD_CATEGORY)
    var loyaltyCardCategory: LoyaltyCardCategory? = null

    /**
     * Prints the category through its own toString, which includes BaseDbo's fields.
     */
    override fun toString(): String {
        return "LoyaltyCard{" +
                "number='" + number + '\''.toString() +
                ", clientId=" + clientId +
                ", creatorId=" + creatorId +
                ", loyaltyCardCategory=" + loyaltyCardCategory +
                '}'.toString()
    }

    companion object {

        private val serialVersionUID = 3969345683487702036L

        const val TABLE_NAME = "t_loyalty_card"

        /**
         * Evaluates to "t_loyalty_card_sync_status_index".
         */
        const val INDEX_STATUS_SYNC_OBJECT = TABLE_NAME + "_sync_status_index"

        const val FIELD_NUMBER = "number"
        /**
         * The constant's name says cash-box client, but the column and JSON key are plain
         * clientId.
         */
        const val FIELD_CASH_BOX_CLIENT_ID = "clientId"
        const val FIELD_CREATOR_ID = "creatorId"
        const val FIELD_LOYALTY_CARD_CATEGORY = "loyaltyCardCategory"
    }
}
