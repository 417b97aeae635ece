/*
 * Maps a loyalty campaign both to a database table through ORMLite annotations and to JSON through
 * Jackson. It holds the campaign's conditions (dates, times, weekday mask, bill amount and linked
 * ids) and its action (applying type, amount, target type and linked ids). The linked ids arrive
 * from JSON as plain ArrayList fields. The stored campaign instead reads them from one foreign
 * collection of link rows, which filtering getters split by link type. Derived read-only
 * properties turn the stored epoch values into display text or Joda dates and times. equals and
 * hashCode compare the stored-side lists, not the JSON lists.
 */
package ru.altevel.loyalty.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.dao.LazyForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.presentation.ui.utils.DateRuFormatUtil
import ru.altevel.base.presentation.ui.utils.DateTimeUtil
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.loyalty.data.db.dao.LoyaltyCampaignDao
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * Unknown JSON keys are skipped on read. The table is named by NEW_TABLE_NAME, not TABLE_NAME, and
 * ORMLite builds its DAO as LoyaltyCampaignDao.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = LoyaltyCampaign.NEW_TABLE_NAME, daoClass = LoyaltyCampaignDao::class)
open class LoyaltyCampaign : BaseDbo() {

    /**
     * Defaults to an empty string but can become null, for example from a JSON null; equals,
     * hashCode and toString all accept null.
     */
    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    @JsonProperty(FIELD_NAME)
    var name: String? = ""

    @DatabaseField(columnName = FIELD_DESCRIPTION, dataType = DataType.STRING)
    @JsonProperty(FIELD_DESCRIPTION)
    var description: String? = ""

    /**
     * Compared as a plain long in equals, so the default 0 counts as a real value.
     */
    @DatabaseField(columnName = FIELD_CREATE_DATE)
    @JsonProperty(FIELD_CREATE_DATE)
    var createdDate: Long = 0

    /**
     * Stored and serialized, but it takes no part in equals or hashCode, so two campaigns
     * differing only here compare equal.
     */
    @JsonProperty(FIELD_ACTIVE)
    @DatabaseField(columnName = FIELD_ACTIVE, dataType = DataType.BOOLEAN)
    var isActive: Boolean = false

    @JsonProperty(FIELD_PERSONAL)
    @DatabaseField(columnName = FIELD_PERSONAL, dataType = DataType.BOOLEAN)
    var isPersonal: Boolean = false

    @DatabaseField(columnName = FIELD_SUMMED, dataType = DataType.BOOLEAN)
    @JsonProperty(FIELD_SUMMED)
    var isSummed: Boolean = false

    /**
     * Held as epoch milliseconds, since getFormattedDate wraps it in java.util.Date. Null means
     * periodInfo writes no start date and formattedCondStartDate returns null.
     */
    @DatabaseField(columnName = FIELD_COND_START_DATE)
    @JsonProperty(FIELD_COND_START_DATE)
    var condStartDate: Long? = null

    @DatabaseField(columnName = FIELD_COND_END_DATE)
    @JsonProperty(FIELD_COND_END_DATE)
    var condEndDate: Long? = null

    /**
     * Only the HH:mm part of this value is shown by periodInfo, so any date part of it is not
     * displayed.
     */
    @DatabaseField(columnName = FIELD_COND_START_TIME)
    @JsonProperty(FIELD_COND_START_TIME)
    var condStartTime: Long? = null

    @DatabaseField(columnName = FIELD_COND_END_TIME)
    @JsonProperty(FIELD_COND_END_TIME)
    var condEndTime: Long? = null

    @Transient
    @ForeignCollectionField
    @JsonIgnore
    @JsonDeserialize(`as` = LazyForeignCollection::class)
    private var allIdsLinks: ForeignCollection<LoyaltyIdsLinkDatabaseModel>? = null

    /**
     * Set only from JSON. It has no column here, so a campaign read from the database exposes
     * these ids through conditionProductIdsList instead.
     */
    @JsonProperty(FIELD_COND_PRODUCT_IDS)
    internal var condProductIds: ArrayList<LoyaltyIdsLink>? = null

    @JsonProperty(FIELD_COND_SERVICE_IDS)
    internal var condServiceIds: ArrayList<LoyaltyIdsLink>? = null

    @JsonProperty(FIELD_COND_CATEGORY_IDS)
    internal var condCategoryIds: ArrayList<LoyaltyIdsLink>? = null

    @JsonProperty(FIELD_COND_SERVICE_CATEGORY_IDS)
    internal var condServiceCategoryIds: ArrayList<LoyaltyIdsLink>? = null

    /**
     * Unlike the other condition lists, this one holds bare UUIDs, while the stored side still
     * reads link rows through conditionCardCategoryIdsList.
     */
    @JsonProperty(FIELD_COND_CARD_CATEGORY_IDS)
    internal var condCardCategoryIds: ArrayList<UUID>? = null

    /**
     * Defaults to zero rather than null, so condBillAmountInfo formats an amount unless the value
     * is explicitly set to null.
     */
    @DatabaseField(columnName = FIELD_COND_BILL_AMOUNT, dataType = DataType.BIG_DECIMAL)
    @JsonProperty(FIELD_COND_BILL_AMOUNT)
    var condBillAmount: BigDecimal? = BigDecimal.ZERO

    @DatabaseField(columnName = FIELD_COND_ON_CASHIER_DECISION, dataType = DataType.BOOLEAN)
    @JsonProperty(FIELD_COND_ON_CASHIER_DECISION)
    var isCondOnCashierDecision: Boolean = false

    // a null stored value falls back to BONUS
    @DatabaseField(columnName = FIELD_ACTION_APPLYING_TYPE, dataType = DataType.ENUM_STRING)
    @JsonProperty(FIELD_ACTION_APPLYING_TYPE)
    var actionApplyingType: LoyaltyCampaignApplyingType? = LoyaltyCampaignApplyingType.BONUS
        get() = field ?: LoyaltyCampaignApplyingType.BONUS

    @DatabaseField(columnName = FIELD_ACTION_APPLYING_AMOUNT, dataType = DataType.BIG_DECIMAL)
    @JsonProperty(FIELD_ACTION_APPLYING_AMOUNT)
    var actionApplyingAmount: BigDecimal? = null

    @JsonProperty(FIELD_ACTION_PRODUCT_IDS)
    internal var actionProductIds: ArrayList<LoyaltyIdsLink>? = null

    @JsonProperty(FIELD_ACTION_SERVICE_IDS)
    internal var actionServiceIds: ArrayList<LoyaltyIdsLink>? = null

    /**
     * Holds bare UUIDs, as actionServiceCategoryIds does, while the product and service action
     * lists hold LoyaltyIdsLink objects.
     */
    @JsonProperty(FIELD_ACTION_CATEGORY_IDS)
    internal var actionCategoryIds: ArrayList<UUID>? = null

    @JsonProperty(FIELD_ACTION_SERVICE_CATEGORY_IDS)
    internal var actionServiceCategoryIds: ArrayList<UUID>? = null

    @DatabaseField(columnName = FIELD_ACTION_TARGET_TYPE, dataType = DataType.ENUM_STRING)
    @JsonProperty(FIELD_ACTION_TARGET_TYPE)
    var actionTargetType: LoyaltyCampaignApplyingTargetType? = null

    /**
     * Only GIFT, DISCOUNT and CUMULATIVE get a label in campaignTypeName; BONUS and null both give
     * an empty string.
     */
    @DatabaseField(columnName = FIELD_CAMPAIGN_TYPE)
    @JsonProperty(FIELD_CAMPAIGN_TYPE)
    var campaignType: CampaignType? = null

    /**
     * The bitmask is passed as-is to DateRuFormatUtil.getWeekStringFromIntMask, and hashCode adds
     * it directly without further hashing.
     */
    @JsonProperty(FIELD_COND_DAYS_OF_WEEK_MASK)
    @DatabaseField(columnName = FIELD_COND_DAYS_OF_WEEK_MASK, dataType = DataType.INTEGER)
    var condDaysOfWeekMask: Int = 0

    /**
     * Set only from JSON; a stored campaign exposes its thresholds through
     * cumulativeThresholdsList, which reads cumulativeThresholdsLinks.
     */
    @JsonProperty(FIELD_CUMULATIVE_THRESHOLDS)
    internal var cumulativeThresholds: ArrayList<CumulativeThreshold>? = null

    @Transient
    @ForeignCollectionField
    @JsonIgnore
    @JsonDeserialize(`as` = LazyForeignCollection::class)
    private var cumulativeThresholdsLinks: ForeignCollection<CumulativeThresholdLinkDatabaseModel>? = null

    /**
     * Has no column, its getter is hidden from JSON, and equals ignores it, so it exists only on
     * the in-memory object.
     */
    @get:JsonIgnore
    var multiplyCount = 1

    /**
     * Builds the start part, then the end part, then an optional weekday line. Example: with a
     * start date, a start time and an end date set, the text is the start date, a space, the start
     * time, " - ", the end date and a trailing space. If all four are null but the mask yields
     * text, the result starts with a newline.
     */
    @get:JsonIgnore
    val periodInfo: String
        get() {
            val periodInfo = StringBuilder()

            // Set by either start value; it alone decides whether a " - " separator is written
            // before the end part.
            var isStartPeriodDateExists = false

            if (condStartDate != null) {
                // The trailing space separates the date from a following start time, and it is
                // kept even when no time follows.
                periodInfo.append(getFormattedDate(condStartDate)).append(" ")
                isStartPeriodDateExists = true
            }
            if (condStartTime != null) {
                periodInfo.append(getFormattedTime(condStartTime))
                isStartPeriodDateExists = true
            }

            if (condEndDate != null) {
                if (isStartPeriodDateExists) {
                    periodInfo.append(" - ")
                }
                // This trailing space likewise separates the end date from a following end time.
                periodInfo.append(getFormattedDate(condEndDate)).append(" ")
            }
            // The " - " separator is written only when a start date or start time is set, and only
            // once: before the end date, or before the end time when no end date is set.
            if (condEndTime != null) {
                if (isStartPeriodDateExists && condEndDate == null) {
                    periodInfo.append(" - ")
                }
                // With only an end time set, the result is just that time, with no separator
                // before it.
                periodInfo.append(getFormattedTime(condEndTime))
            }

            // The mask is formatted even when it is 0; whether a weekday line is added depends
            // only on whether the returned text is empty.
            val weekStringFromIntMask = DateRuFormatUtil.getWeekStringFromIntMask(condDaysOfWeekMask)
            if (!weekStringFromIntMask.isEmpty()) {
                periodInfo.append("\n")
                periodInfo.append(weekStringFromIntMask)
            }

            return periodInfo.toString()
        }

    @get:JsonIgnore
    val campaignTypeName: String
        get() {
            // Fixed display labels for three campaign types; any other value gives an empty
            // string.
            return when (campaignType) {
                CampaignType.GIFT -> "Товар в подарок"
                CampaignType.DISCOUNT -> "Скидка"
                CampaignType.CUMULATIVE -> "Накопительная скидка"
                else -> ""
            }
        }

    @get:JsonIgnore
    val condBillAmountInfo: String
        get() {
            // Only a null amount gives an empty string; zero still goes through Money formatting.
            val amount = condBillAmount ?: return ""
            return Money.createOrZero(amount).format(true, true)
        }

    val formattedCondStartDate: LocalDate?
        get() {
            return if (condStartDate != null) {
                // The !! is needed because condStartDate is a mutable property, and Kotlin will
                // not smart-cast it after the null check.
                DateTimeUtil.absUTCToLocalDate(condStartDate!!)
            } else null

        }

    val formattedCondEndDate: LocalDate?
        get() {
            return if (condEndDate != null) {
                DateTimeUtil.absUTCToLocalDate(condEndDate!!)
            } else null

        }

    val formattedCondStartTime: LocalTime?
        get() {
            return if (condStartTime != null) {
                DateTimeUtil.absUTCToLocalTime(condStartTime!!)
            } else null
        }

    val formattedCondEndTime: LocalTime?
        get() {
            return if (condEndTime != null) {
                DateTimeUtil.absUTCToLocalTime(condEndTime!!)
            } else null
        }

    /**
     * Each call filters the whole link collection again. If the collection is null, for example on
     * an object built from JSON, the result is an empty list.
     */
    @get:JsonIgnore
    val conditionProductIdsList: List<LoyaltyIdsLinkDatabaseModel>
        get() = allIdsLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.COND_PRODUCT_IDS } ?: emptyList()

    @get:JsonIgnore
    val conditionServiceIdsList: List<LoyaltyIdsLinkDatabaseModel>
        get() = allIdsLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.COND_SERVICE_IDS } ?: emptyList()

    @get:JsonIgnore
    val conditionCategoryIdsList: List<LoyaltyIdsLinkDatabaseModel>
        get() = allIdsLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.COND_CATEGORY_IDS } ?: emptyList()

    @get:JsonIgnore
    val conditionServiceCategoryIdsList: List<LoyaltyIdsLinkDatabaseModel>
        get() = allIdsLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.COND_SERVICE_CATEGORY_IDS } ?: emptyList()

    /**
     * This getter is open, and equals and hashCode call it, so a subclass that overrides it also
     * changes how campaigns compare.
     */
    @get:JsonIgnore
    open val actionProductIdsList: List<LoyaltyIdsLinkDatabaseModel>
        get() = allIdsLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_PRODUCT_IDS } ?: emptyList()

    @get:JsonIgnore
    val actionServiceIdsList: List<LoyaltyIdsLinkDatabaseModel>
        get() = allIdsLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_SERVICE_IDS } ?: emptyList()

    @get:JsonIgnore
    val actionCategoryIdsList: List<LoyaltyIdsLinkDatabaseModel>
        get() = allIdsLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_CATEGORY_IDS } ?: emptyList()

    @get:JsonIgnore
    val actionServiceCategoryIdsList: List<LoyaltyIdsLinkDatabaseModel>
        get() = allIdsLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_SERVICE_CATEGORY_IDS } ?: emptyList()

    @get:JsonIgnore
    val conditionCardCategoryIdsList: List<LoyaltyIdsLinkDatabaseModel>
        get() = allIdsLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.COND_CARD_CATEGORY_IDS } ?: emptyList()

    /**
     * Copies the links into a fresh ArrayList, so callers and equals get a plain list compared
     * element by element; a null collection gives an empty list.
     */
    @get:JsonIgnore
    val cumulativeThresholdsList: List<CumulativeThresholdLinkDatabaseModel>
        get() {
            val result = ArrayList<CumulativeThresholdLinkDatabaseModel>()
            result.addAll(cumulativeThresholdsLinks ?: emptyList())
            return result
        }

    // shifts the stored value back by the raw offset of the default time zone
    private fun getFormattedDate(startDatetimePeriod: Long?): String {
        // The offset is looked up only for a non-null value. Example: with a default zone whose
        // raw offset is +3 h, 10,800,000 ms are subtracted before formatting. The raw offset
        // leaves out daylight saving.
        var timeZoneOffsetInMillis = 0L
        if (startDatetimePeriod != null) {
            timeZoneOffsetInMillis = TimeZone.getDefault().rawOffset.toLong()
        }
        // A null input gives an empty string, though periodInfo calls this only with non-null
        // values.
        return if (startDatetimePeriod != null) DateRuFormatUtil.format(
            "dd.MM.yyyy", Date(startDatetimePeriod - timeZoneOffsetInMillis)) else ""
    }

    /**
     * Applies the same raw-offset shift as getFormattedDate, but formats only hours and minutes.
     */
    private fun getFormattedTime(startDatetimePeriod: Long?): String {
        var timeZoneOffsetInMillis = 0L
        if (startDatetimePeriod != null) {
            timeZoneOffsetInMillis = TimeZone.getDefault().rawOffset.toLong()
        }
        return if (startDatetimePeriod != null) DateRuFormatUtil.format(
            "HH:mm", Date(startDatetimePeriod - timeZoneOffsetInMillis)) else ""
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a base
     * LoyaltyCampaign. BaseDbo's equals must also pass before any field is checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LoyaltyCampaign

        if (name != other.name) return false
        if (description != other.description) return false
        if (createdDate != other.createdDate) return false
        if (isPersonal != other.isPersonal) return false
        if (isSummed != other.isSummed) return false
        if (condStartDate != other.condStartDate) return false
        if (condEndDate != other.condEndDate) return false
        if (condStartTime != other.condStartTime) return false
        if (condEndTime != other.condEndTime) return false
        // Id lists are compared through the stored link rows, not the JSON ArrayList fields. Two
        // objects built only from JSON therefore compare equal here whatever their id lists hold.
        if (conditionProductIdsList != other.conditionProductIdsList) return false
        if (conditionServiceIdsList != other.conditionServiceIdsList) return false
        if (conditionCategoryIdsList != other.conditionCategoryIdsList) return false
        if (conditionServiceCategoryIdsList != other.conditionServiceCategoryIdsList) return false
        // BigDecimal equality includes scale, so 1.0 and 1.00 count as different amounts here and
        // in hashCode.
        if (condBillAmount != other.condBillAmount) return false
        if (isCondOnCashierDecision != other.isCondOnCashierDecision) return false
        // Reads through the getter that falls back to BONUS, so a stored null and an explicit
        // BONUS compare equal.
        if (actionApplyingType != other.actionApplyingType) return false
        if (actionApplyingAmount != other.actionApplyingAmount) return false
        if (actionTargetType != other.actionTargetType) return false
        if (actionProductIdsList != other.actionProductIdsList) return false
        if (actionServiceIdsList != other.actionServiceIdsList) return false
        if (actionCategoryIdsList != other.actionCategoryIdsList) return false
        if (actionServiceCategoryIdsList != other.actionServiceCategoryIdsList) return false
        if (conditionCardCategoryIdsList != other.conditionCardCategoryIdsList) return false
        if (campaignType != other.campaignType) return false
        if (condDaysOfWeekMask != other.condDaysOfWeekMask) return false
        if (cumulativeThresholdsList != other.cumulativeThresholdsList) return false

        return true
    }

    /**
     * Mixes in the same fields as equals, using the usual 31-multiplier scheme. Any field added to
     * or removed from equals must change here too, or equal objects may hash differently.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + isPersonal.hashCode()
        result = 31 * result + isSummed.hashCode()
        result = 31 * result + (condStartDate?.hashCode() ?: 0)
        result = 31 * result + (condEndDate?.hashCode() ?: 0)
        result = 31 * result + (condStartTime?.hashCode() ?: 0)
        result = 31 * result + (condEndTime?.hashCode() ?: 0)
        result = 31 * result + conditionProductIdsList.hashCode()
        result = 31 * result + conditionServiceIdsList.hashCode()
        result = 31 * result + conditionCategoryIdsList.hashCode()
        result = 31 * result + conditionServiceCategoryIdsList.hashCode()
        result = 31 * result + (condBillAmount?.hashCode() ?: 0)
        result = 31 * result + isCondOnCashierDecision.hashCode()
        // Uses the same falling-back getter as equals, so null and BONUS also hash alike.
        result = 31 * result + (actionApplyingType?.hashCode() ?: 0)
        result = 31 * result + (actionApplyingAmount?.hashCode() ?: 0)
        result = 31 * result + (actionTargetType?.hashCode() ?: 0)
        result = 31 * result + actionProductIdsList.hashCode()
        result = 31 * result + actionServiceIdsList.hashCode()
        result = 31 * result + actionCategoryIdsList.hashCode()
        result = 31 * result + actionServiceCategoryIdsList.hashCode()
        result = 31 * result + conditionCardCategoryIdsList.hashCode()
        result = 31 * result + (campaignType?.hashCode() ?: 0)
        result = 31 * result + condDaysOfWeekMask
        result = 31 * result + cumulativeThresholdsList.hashCode()
        return result
    }

    /**
     * Prints only the base class's text, the name and the description, followed by a trailing ", "
     * before the closing parenthesis.
     */
    override fun toString(): String = "LoyaltyCampaign( ${super.toString()}, name='$name', description='$description', )"

    /**
     * One step of a cumulative discount, read from JSON; its setters are private, so outside code
     * cannot change it after parsing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class CumulativeThreshold : Comparable<CumulativeThreshold>, Serializable {

        @JsonProperty("threshold")
        var threshold: BigDecimal? = null
            private set

        @JsonProperty("discountPercent")
        var discountPercent: BigDecimal? = null
            private set

        /**
         * Orders thresholds by BigDecimal.compareTo, which ignores scale. Either threshold being
         * null throws a NullPointerException through !!, so sorting needs every threshold set.
         */
        override fun compareTo(other: CumulativeThreshold): Int {
            return threshold!!.compareTo(other.threshold!!)
        }

        companion object {
            /**
             * Fixed serialization id: changing it breaks Java deserialization of instances written
             * with the current value.
             */
            private const val serialVersionUID = 3864968158373692222L
        }
    }

    enum class CampaignType {
        GIFT,
        DISCOUNT,
        CUMULATIVE,
        BONUS
    }

    companion object {
        /**
         * Fixed serialization id for the campaign itself; the same rule applies as for the nested
         * class.
         */
        private const val serialVersionUID = -217412634062099881L

        const val TABLE_NAME = "t_loyalty_campaign"
        const val NEW_TABLE_NAME = "t_loyalty_campaign_new"
        /**
         * Each of these constants is used both as a column name and as a JSON key, so renaming one
         * changes the table schema and the JSON format together.
         */
        const val FIELD_NAME = "name"
        const val FIELD_DESCRIPTION = "description"
        const val FIELD_CREATE_DATE = "createdDate"
        const val FIELD_ACTIVE = "active"

        const val FIELD_PERSONAL = "personal"
        const val FIELD_SUMMED = "summed"
        const val FIELD_IS_DELETED = "isDeleted"

        const val FIELD_COND_START_DATE = "condStartDate"
        const val FIELD_COND_END_DATE = "condEndDate"
        const val FIELD_COND_START_TIME = "condStartTime"
        const val FIELD_COND_END_TIME = "condEndTime"
        const val FIELD_COND_PRODUCT_IDS = "condProductIds"
        const val FIELD_COND_SERVICE_IDS = "condServiceIds"
        const val FIELD_COND_CATEGORY_IDS = "condCategoryIds"
        const val FIELD_COND_SERVICE_CATEGORY_IDS = "condServiceCategoryIds"
        const val FIELD_COND_CARD_CATEGORY_IDS = "condCardCategoryIds"
        const val FIELD_COND_BILL_AMOUNT = "condBillAmount"
        const val FIELD_COND_ON_CASHIER_DECISION = "condOnCashierDecision"
        const val FIELD_ACTION_APPLYING_TYPE = "actionApplyingType"
        const val FIELD_ACTION_APPLYING_AMOUNT = "actionApplyingAmount"

        const val FIELD_ACTION_PRODUCT_IDS = "actionProductIds"
        const val FIELD_ACTION_SERVICE_IDS = "actionServiceIds"
        const val FIELD_ACTION_CATEGORY_IDS = "actionCategoryIds"
        const val FIELD_ACTION_SERVICE_CATEGORY_IDS = "actionServiceCategoryIds"

        const val FIELD_ACTION_TARGET_TYPE = "actionTargetType"
        const val FIELD_CAMPAIGN_TYPE = "campaignType"
        const val FIELD_COND_DAYS_OF_WEEK_MASK = "condDaysOfWeekMask"
        const val FIELD_CUMULATIVE_THRESHOLDS = "cumulativeThresholds"
    }
}
