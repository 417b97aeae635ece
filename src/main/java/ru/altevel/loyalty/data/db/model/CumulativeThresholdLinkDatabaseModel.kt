/*
 * Stores one cumulative-threshold step of a loyalty campaign in t_cumulative_threshold: a
 * threshold amount, the discount percent it grants, and a foreign key to its LoyaltyCampaign,
 * which ORMLite refreshes when the row is read. Instances sort by threshold, so a sorted list runs
 * from the lowest step upward.
 */
package ru.altevel.loyalty.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.math.BigDecimal

import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.loyalty.data.db.dao.CumulativeThresholdDao

@DatabaseTable(tableName = CumulativeThresholdLinkDatabaseModel.TABLE_NAME, daoClass = CumulativeThresholdDao::class)
data class CumulativeThresholdLinkDatabaseModel(

        @DatabaseField(columnName = FIELD_THRESHOLD, canBeNull = true, dataType = DataType.BIG_DECIMAL)
        var threshold: BigDecimal? = null,

        @DatabaseField(columnName = FIELD_DISCOUNT_PERCENT, canBeNull = true, dataType = DataType.BIG_DECIMAL)
        var discountPercent: BigDecimal? = null,

        @DatabaseField(columnName = FIELD_LOYALTY_CAMPAIGN, canBeNull = true, foreign = true, foreignAutoRefresh = true)
        var loyaltyCampaign: LoyaltyCampaign? = null
) : BaseDbo(), Comparable<CumulativeThresholdLinkDatabaseModel> {

    companion object {
        private const val serialVersionUID = 4561991447926827306L

        const val TABLE_NAME: String = "t_cumulative_threshold"

        const val FIELD_THRESHOLD = "threshold"
        const val FIELD_DISCOUNT_PERCENT = "discount_percent"
        const val FIELD_LOYALTY_CAMPAIGN = "loyalty_campaign"
    }

    /**
     * Both thresholds must be set, because a null on either side throws. BigDecimal.compareTo
     * ignores scale, so 100 and 100.00 tie.
     */
    override fun compareTo(other: CumulativeThresholdLinkDatabaseModel): Int {
        return threshold!!.compareTo(other.threshold)
    }
}
