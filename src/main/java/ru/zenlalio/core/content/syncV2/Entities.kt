/*
 * Pairs each sync EntityType with the fully qualified Java class name of the database model stored
 * for it, and converts in both directions. getValue walks the entries in declaration order and
 * returns the first match's class name, or an empty string. getEntityType looks the name up in a
 * map built once from all entries. Because several entries share a class, the name-to-type
 * direction is not one-to-one: the map keeps the last entry declared for each class name, so
 * declaration order decides what getEntityType returns.
 */
package ru.zenlalio.core.content.syncV2

import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.data.db.model.ShiftCounter
import ru.altevel.account.data.db.model.Employee
import ru.altevel.account.data.db.model.SellPoint
import ru.altevel.account.data.db.model.User
import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignSellPoint
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import ru.altevel.loyalty.data.db.model.LoyaltyCardCategory
import ru.altevel.loyalty.data.db.model.LoyaltyCardDiscountValue
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.Menu
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.MenuItemMenuItem
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup
import ru.altevel.mainmenu.data.db.model.MenuModifierGroupLink
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.db.model.SpecialistExpertiseLink
import ru.altevel.notification.data.db.model.UserNotification
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderCancelReason
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.db.model.OrderType
import ru.altevel.order.data.db.model.OrderWithdrawReason
import ru.altevel.payment.data.db.model.ElectronicReceipt
import ru.altevel.payment.data.db.model.HistoricalTimeStamp
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.data.db.model.PaymentScript
import ru.altevel.payment.data.db.model.PrinterPaymentError
import ru.altevel.settings.data.db.model.Workshop
import ru.altevel.tables.data.db.model.Board
import ru.altevel.tables.data.db.model.Room

/**
 * entityType is the sync-side key and pathReference is the model's binary class name from
 * Class.name, so moving or renaming a model class changes the stored string.
 */
enum class Entities(val entityType: EntityType, val pathReference: String) {
    APPOINTMENT(EntityType.Appointment, Appointment::class.java.name),
    BOARD(EntityType.Board, Board::class.java.name),
    CASH_BOX_CLIENT(EntityType.CashBoxClient, CashBoxClient::class.java.name),
    /**
     * Five entries, the campaign kinds and LOYALTY_CAMPAIGN itself, share the LoyaltyCampaign
     * class name; getValue still tells them apart because it searches by entityType.
     */
    CUMULATIVE_LOYALTY_CAMPAIGN(EntityType.CumulativeLoyaltyCampaign, LoyaltyCampaign::class.java.name),
    DISCOUNT_LOYALTY_CAMPAIGN(EntityType.DiscountLoyaltyCampaign, LoyaltyCampaign::class.java.name),
    ELECTRONIC_RECEIPT(EntityType.ElectronicReceipt, ElectronicReceipt::class.java.name),
    EMPLOYEE(EntityType.Employee, Employee::class.java.name),
    EXPERTISE(EntityType.Expertise, Expertise::class.java.name),
    GIFT_LOYALTY_CAMPAIGN(EntityType.GiftLoyaltyCampaign, LoyaltyCampaign::class.java.name),
    HISTORICAL_TIME_STAMP(EntityType.HistoricalTimeStamp, HistoricalTimeStamp::class.java.name),
    /**
     * The fourth of the five LoyaltyCampaign entries; it also loses the reverse lookup to
     * MARGIN_LOYALTY_CAMPAIGN.
     */
    LOYALTY_CAMPAIGN(EntityType.LoyaltyCampaign, LoyaltyCampaign::class.java.name),
    LOYALTY_CAMPAIGN_SELLPOINT(EntityType.LoyaltyCampaignSellPoint, LoyaltyCampaignSellPoint::class.java.name),
    LOYALTY_CARD(EntityType.LoyaltyCard, LoyaltyCard::class.java.name),
    LOYALTY_CARD_CATEGORY(EntityType.LoyaltyCardCategory, LoyaltyCardCategory::class.java.name),
    LOYALTY_CARD_DISCOUNT_VALUE(EntityType.LoyaltyCardDiscountValue, LoyaltyCardDiscountValue::class.java.name),
    /**
     * Last of the five LoyaltyCampaign entries, so getEntityType with the LoyaltyCampaign class
     * name returns EntityType.MarginLoyaltyCampaign, never the cumulative, discount, gift or plain
     * campaign type.
     */
    MARGIN_LOYALTY_CAMPAIGN(EntityType.MarginLoyaltyCampaign, LoyaltyCampaign::class.java.name),
    MARKING_DATA(EntityType.MarkingData, MarkingData::class.java.name),
    MENU(EntityType.Menu, Menu::class.java.name),
    MENU_CATEGORY(EntityType.MenuCategory, MenuCategory::class.java.name),
    MENU_ITEM(EntityType.MenuItem, MenuItem::class.java.name),
    MENU_ITEM_MENU_ITEM(EntityType.MenuItemMenuItem, MenuItemMenuItem::class.java.name),
    MENU_MODIFIER(EntityType.MenuModifier, MenuModifier::class.java.name),
    MENU_MODIFIER_GROUP(EntityType.MenuModifierGroup, MenuModifierGroup::class.java.name),
    MENU_MODIFIER_GROUP_LINK(EntityType.MenuModifierGroupLink, MenuModifierGroupLink::class.java.name),
    MENU_PRODUCT(EntityType.MenuProduct, MenuProduct::class.java.name),
    MP_MM_GROUP_LINK(EntityType.MenuProductMenuModifierGroupLink, MenuProductMenuModifierGroupLink::class.java.name),
    ORDER(EntityType.Order, Order::class.java.name),
    ORDER_CANCEL_REASON(EntityType.OrderCancelReason, OrderCancelReason::class.java.name),
    ORDER_ITEM(EntityType.OrderItem, OrderItem::class.java.name),
    ORDER_ITEM_SERVICE(EntityType.OrderItemService, OrderItemService::class.java.name),
    ORDER_ITEM_FISCALS(EntityType.OrderItemFiscals, OrderItemFiscals::class.java.name),
    ORDER_TYPE(EntityType.OrderType, OrderType::class.java.name),
    ORDER_WITHDRAW_REASON(EntityType.OrderWithdrawReason, OrderWithdrawReason::class.java.name),
    /**
     * Shares OrderWithdrawReason with the entry above but uses the EntityType.OrderWithDrawReason
     * key; being declared later, it is what getEntityType returns for that class name.
     */
    ORDER_WITHDRAW_REASON_OLD(EntityType.OrderWithDrawReason, OrderWithdrawReason::class.java.name),
    PAYMENT_OPERATION(EntityType.PaymentOperation, PaymentOperation::class.java.name),
    PAYMENT_SCRIPT(EntityType.PaymentScript, PaymentScript::class.java.name),
    PRINTER_PAYMENT_ERROR(EntityType.PrinterPaymentError, PrinterPaymentError::class.java.name),
    PRODUCT_UNIT(EntityType.ProductUnit, ProductUnit::class.java.name),
    PRODUCT_VARIATION(EntityType.ProductVariation, ProductVariation::class.java.name),
    PRODUCT_VARIATION_TAX_VALUE(EntityType.ProductVariationTaxValue, ProductVariationTaxValue::class.java.name),
    ROOM(EntityType.Room, Room::class.java.name),
    SELL_POINT(EntityType.SellPoint, SellPoint::class.java.name),
    SERVICE(EntityType.Service, Service::class.java.name),
    SPECIALIST(EntityType.Specialist, Specialist::class.java.name),
    SPECIALIST_EXPERTISE_LINK(EntityType.SpecialistExpertiseLink, SpecialistExpertiseLink::class.java.name),
    USER(EntityType.User, User::class.java.name),
    WORKSHOP(EntityType.Workshop, Workshop::class.java.name),
    /**
     * SHIFT and SHIFT_COUNTER come after WORKSHOP, out of alphabetical order; only the relative
     * order of entries sharing a class name affects lookups.
     */
    SHIFT(EntityType.Shift, Shift::class.java.name),
    SHIFT_COUNTER(EntityType.ShiftCounter, ShiftCounter::class.java.name),
    /**
     * Entries added here come last in values(), so a new entry reusing an existing class name
     * would take over that name in getEntityType.
     */
    USER_NOTIFICATION(EntityType.UserNotification, UserNotification::class.java.name);

    companion object {
        /**
         * associateBy keeps the last entry per key, which is where the duplicate class names above
         * collapse; the map is built once when the companion initialises.
         */
        private val pathReferenceMap = values().associateBy { it.pathReference }

        /**
         * Linear scan over values(); an EntityType with no entry yields an empty string rather
         * than null.
         */
        @JvmStatic
        fun getValue(key: EntityType): String =
                values().find { it.entityType == key }?.pathReference ?: ""

        /**
         * Returns null for a class name with no entry.
         */
        @JvmStatic
        fun getEntityType(value: String): EntityType? = pathReferenceMap[value]?.entityType
    }
}
