/*
 * Stores one id in t_loyalty_ids_link, linked to a LoyaltyCampaign and tagged with an IdsType,
 * along with a MenuItemType and an optional count. ORMLite reads and writes these rows through
 * LoyaltyIdsLinkDao. Both enums are saved by name, so a renamed constant no longer matches rows
 * already stored.
 */
package ru.altevel.loyalty.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.UUID
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.utils.UuidUtil
import ru.altevel.loyalty.data.db.dao.LoyaltyIdsLinkDao

@DatabaseTable(
    tableName = LoyaltyIdsLinkDatabaseModel.TABLE_NAME,
    daoClass = LoyaltyIdsLinkDao::class
)
/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * ORMLite needs to build rows it reads. Because loyaltyCampaign is foreign with auto-refresh, each
 * read also loads its campaign.
 */
data class LoyaltyIdsLinkDatabaseModel(

    @DatabaseField(
        columnName = LoyaltyIdsLinkDatabaseModel.FIELD_LOYALTY_PRODUCT_ID,
        canBeNull = false,
        dataType = DataType.UUID
    )
    var loyaltyProductId: UUID = UuidUtil.NIL_UUID,

    @DatabaseField(
        columnName = LoyaltyIdsLinkDatabaseModel.FIELD_TYPE,
        canBeNull = false,
        dataType = DataType.ENUM_STRING
    )
    var menuItemType: MenuItemType = MenuItemType.DEFAULT,

    @DatabaseField(
        columnName = LoyaltyIdsLinkDatabaseModel.FIELD_COUNT,
        canBeNull = true,
        dataType = DataType.INTEGER_OBJ
    )
    var count: Int? = null,

    @DatabaseField(
        columnName = LoyaltyIdsLinkDatabaseModel.FIELD_LOYALTY_CAMPAIGN,
        canBeNull = true,
        foreign = true,
        foreignAutoRefresh = true
    )
    var loyaltyCampaign: LoyaltyCampaign? = null,

    @DatabaseField(
        columnName = LoyaltyIdsLinkDatabaseModel.FIELD_IDS_TYPE,
        canBeNull = false,
        dataType = DataType.ENUM_STRING
    )
    var idsType: IdsType = IdsType.DEFAULT
) : BaseDbo() {

    /**
     * The COND_ and ACTION_ prefixes form two groups over the same kinds of ids, and DEFAULT is
     * the starting value.
     */
    enum class IdsType {
        DEFAULT,
        COND_PRODUCT_IDS,
        COND_SERVICE_IDS,
        COND_CATEGORY_IDS,
        COND_SERVICE_CATEGORY_IDS,
        ACTION_PRODUCT_IDS,
        ACTION_SERVICE_IDS,
        ACTION_CATEGORY_IDS,
        ACTION_SERVICE_CATEGORY_IDS,
        COND_CARD_CATEGORY_IDS,
    }

    companion object {
        private const val serialVersionUID = 7099151036444760125L

        const val TABLE_NAME = "t_loyalty_ids_link"

        const val FIELD_LOYALTY_PRODUCT_ID = "loyalty_product_id"

        const val FIELD_TYPE = "type"

        const val FIELD_COUNT = "count"

        const val FIELD_IDS_TYPE = "ids_type"

        const val FIELD_LOYALTY_CAMPAIGN = "loyalty_campaign"

        /**
         * Gives Java callers a static factory. For example, (id, campaign, COND_PRODUCT_IDS)
         * yields menuItemType DEFAULT and a null count.
         */
        @JvmStatic
        fun createFromLoyaltyProductId(
            loyaltyProductId: UUID, loyaltyCampaign: LoyaltyCampaign, idsType: IdsType,
        ) = LoyaltyIdsLinkDatabaseModel(
            loyaltyProductId = loyaltyProductId,
            loyaltyCampaign = loyaltyCampaign,
            idsType = idsType
        )
    }
}
