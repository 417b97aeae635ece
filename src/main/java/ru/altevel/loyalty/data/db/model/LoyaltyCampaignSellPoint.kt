/*
 * Join row that links one sell point to one loyalty campaign by UUID. It is stored in
 * t_loyalty_campaign_sell_point and read from JSON under the same names as its columns, with
 * unknown JSON keys ignored.
 */
package ru.altevel.loyalty.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.util.UUID

import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.loyalty.data.db.dao.LoyaltyCampaignSellPointDao

@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = LoyaltyCampaignSellPoint.TABLE_NAME, daoClass = LoyaltyCampaignSellPointDao::class)
data class LoyaltyCampaignSellPoint(

      @DatabaseField(columnName = FIELD_SELL_POINT_ID, dataType = DataType.UUID)
      @field:JsonProperty(FIELD_SELL_POINT_ID)
      var sellPointId: UUID? = null,

      @DatabaseField(columnName = FIELD_LOYALTY_CAMPAIGN_ID, dataType = DataType.UUID)
      @field:JsonProperty(FIELD_LOYALTY_CAMPAIGN_ID)
      var loyaltyCampaignId: UUID? = null

) : BaseDbo() {

    /**
     * Unlike the generated data-class toString, this one also includes BaseDbo's string for
     * inherited fields.
     */
    override fun toString(): String {
        return "LoyaltyCampaignSellPoint( ${super.toString()}, " +
                "sellPointId=$sellPointId, " +
                "loyaltyCampaignId=$loyaltyCampaignId)"
    }

    companion object {
        private val serialVersionUID = 4989671342613779401L

        const val TABLE_NAME: String = "t_loyalty_campaign_sell_point"

        /**
         * JSON property names and column names share these constants, so renaming one renames
         * both.
         */
        const val FIELD_SELL_POINT_ID = "sellPointId"
        const val FIELD_LOYALTY_CAMPAIGN_ID = "loyaltyCampaignId"
    }
}
