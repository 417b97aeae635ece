/*
 * Maps rows of t_loyalty_card_discount_value through LoyaltyCardDiscountValueDao and maps the same
 * fields to and from JSON with Jackson. Each row holds a discount percent tied to one loyalty card
 * and a card category id. The FIELD_ constants repeat the column names so that queries can refer
 * to them.
 */
package ru.altevel.loyalty.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.util.UUID
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDiscountValueDao

/**
 * JSON keys with no matching property are skipped rather than making the read fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(
    tableName = LoyaltyCardDiscountValue.TABLE_NAME,
    daoClass = LoyaltyCardDiscountValueDao::class
)
data class LoyaltyCardDiscountValue(

    @DatabaseField(
        columnName = "discountPercent",
        dataType = DataType.BIG_DECIMAL
    )
    @field:JsonProperty("discountPercent")
    var discountPercent: BigDecimal? = BigDecimal.ZERO,

    @DatabaseField(
        columnName = "loyaltyCard",
        foreign = true,
        foreignAutoRefresh = true
    )
    @field:JsonProperty("loyaltyCard")
    var loyaltyCard: LoyaltyCard? = LoyaltyCard(),

    @DatabaseField(
        columnName = "loyaltyCardCategoryId",
        dataType = DataType.UUID
    )
    @field:JsonProperty("loyaltyCardCategoryId")
    var loyaltyCardCategoryId: UUID? = UUID(0L, 0L)
) : CloudCacheServerDatabaseObject() {

    companion object {
        private const val serialVersionUID = 4917449140111512771L

        const val TABLE_NAME = "t_loyalty_card_discount_value"

        /**
         * This column stores the referenced card's id, and foreignAutoRefresh makes each read load
         * the card as well.
         */
        const val FIELD_LOYALTY_CARD = "loyaltyCard"

        const val FIELD_LOYALTY_CARD_CATEGORY = "loyaltyCardCategoryId"

        const val INDEX_STATUS_SYNC_OBJECT = "t_loyalty_card_discount_value_sync_status_index"
    }
}
