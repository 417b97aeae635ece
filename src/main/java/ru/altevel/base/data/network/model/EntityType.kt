/*
 * Lists entity types, each bound to a string name that is used to look the type up. Per type, it
 * also picks the MQTT event type and says whether the entity may be deleted or sent. Names resolve
 * back to types through a map built once from all entries.
 */
package ru.altevel.base.data.network.model

import ru.altevel.base.data.mqtt.model.MqttEventType

const val PARTIAL_UPDATE_PREFIX = "partial"

@Suppress("DEPRECATION")
enum class EntityType(val entityName: String) {
    Appointment("appointment"),
    Board("board"),
    BeerTap("beerTap"),
    CashBoxClient("cashBoxClient"),
    CumulativeLoyaltyCampaign("cumulativeLoyaltyCampaign"),
    DiscountLoyaltyCampaign("discountLoyaltyCampaign"),
    ElectronicReceipt("electronicReceipt"),
    Employee("employee"),
    Expertise("expertise"),
    GiftLoyaltyCampaign("giftLoyaltyCampaign"),
    HistoricalTimeStamp("historicalTimeStamp"),
    LoyaltyCampaign("loyaltyCampaign"),
    LoyaltyCampaignSellPoint("loyaltyCampaignSellPoint"),
    LoyaltyCard("loyaltyCard"),
    LoyaltyCardCategory("loyaltyCardCategory"),
    LoyaltyCardDiscountValue("loyaltyCardDiscountValue"),
    MarginLoyaltyCampaign("marginLoyaltyCampaign"),
    /**
     * The constant and its name differ here; lookups match only the string, so "markingItem"
     * resolves to MarkingData.
     */
    MarkingData("markingItem"),
    MarkingRules("markingRule"),
    Menu("menu"),
    MenuCategory("menuCategory"),
    MenuItem("menuItem"),
    MenuItemMenuItem("menuItemMenuItem"),
    MenuModifier("menuModifier"),
    MenuModifierGroup("menuModifierGroup"),
    MenuModifierGroupLink("menuModifierGroupLink"),
    MenuProduct("menuProduct"),
    MenuProductMenuModifierGroupLink("menuProductMenuModifierGroupLink"),
    Order("order"),
    OrderCancelReason("orderCancelReason"),
    OrderItem("orderItem"),
    OrderItemService("orderItemService"),
    OrderType("orderType"),
    OrderWithdrawReason("orderWithdrawReason"),
    /**
     * Differs from OrderWithdrawReason only by letter case; fromEntityName is case-sensitive, so
     * each spelling maps to its own constant.
     */
    OrderWithDrawReason("orderWithDrawReason"),
    PaymentOperation("paymentOperation"),
    PaymentScript("paymentScript"),
    PrinterPaymentError("printerPaymentError"),
    ProductUnit("productUnit"),
    ProductVariation("productVariation"),
    ProductVariationTaxValue("productVariationTaxValue"),
    Room("room"),
    SellPoint("sellPoint"),
    Service("service"),
    Shift("shift"),
    ShiftCounter("shiftCounter"),
    Specialist("specialist"),
    SpecialistExpertiseLink("specialistExpertiseLink"),
    SpecialistSchedules("specialistSchedule"),
    User("user"),
    UserNotification("userNotification"),
    Workshop("workshop"),
    QrcData("qrcData"),
    QrcTips("qrcTips"),
    OrderItemFiscals("orderItemFiscal"),
    Supplier("supplier"),
    /**
     * Through PARTIAL_UPDATE_PREFIX these names become "partialProductVariationRemainders" and
     * "partialMenuModifierRemainders".
     */
    ProductVariationRemainders("${PARTIAL_UPDATE_PREFIX}ProductVariationRemainders"),
    MenuModifierRemainders("${PARTIAL_UPDATE_PREFIX}MenuModifierRemainders");

    /**
     * Recomputed on each access. The four order and appointment types map to SHARED_SELL_POINT,
     * and the two loyalty card types and CashBoxClient map to SHARED_COMPANY. Every other type
     * falls to CLOUD_COMPANY.
     */
    val eventType: MqttEventType get() = when (this) {
        OrderItem, OrderItemService, Appointment, Order -> MqttEventType.SHARED_SELL_POINT
        LoyaltyCard, LoyaltyCardDiscountValue, CashBoxClient -> MqttEventType.SHARED_COMPANY
        else -> MqttEventType.CLOUD_COMPANY
    }

    /**
     * Only the five listed types return false; any other constant, including one added later,
     * counts as deletable.
     */
    fun canBeDeleted(): Boolean = when (this) {
       OrderItem, OrderItemService, LoyaltyCard, LoyaltyCardCategory, LoyaltyCardDiscountValue -> false
        else -> true
    }
    /**
     * Only the fifteen listed types return true; a newly added constant stays unsendable until it
     * is named here.
     */
    fun canBeSent(): Boolean = when (this) {
       OrderItem, OrderItemService, LoyaltyCard, LoyaltyCardDiscountValue, CashBoxClient,
       Appointment, Order, Shift, ShiftCounter, PaymentOperation, PrinterPaymentError,
       ElectronicReceipt, Service, Expertise, UserNotification -> true
        else -> false
    }

    companion object {
        /**
         * Keyed by entityName; a name that is not in the enum, such as "partial" on its own,
         * yields null.
         */
        val entityNameMap = EntityType.values().associateBy { it.entityName }
        fun fromEntityName(entityName: String): EntityType? {
            return entityNameMap[entityName]
        }
    }
}
