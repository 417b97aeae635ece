/*
 * Defines a fixed order of 56 entity types for synchronisation and derives a matching list of
 * entity names from it. Both properties are computed getters, so each read builds a new list and
 * nothing is cached or shared between calls. Dagger can construct it through the injectable
 * no-argument constructor.
 */
package ru.altevel.base.domain.provider

import javax.inject.Inject
import ru.altevel.base.data.network.model.EntityType

class SyncOrderingProvider @Inject constructor() : ISyncOrderingProvider {

    /**
     * Maps each type through its entityName, so index i here matches index i of
     * allEntitiesOrdering; for example the first element is User's entityName.
     */
    override val entityNamesOrdering: List<String>
        get() = allEntitiesOrdering.map { it.entityName }

    /**
     * List position is the only ordering information: Order sits after CashBoxClient and before
     * OrderItem and OrderItemService, so moving an entry changes what precedes it for every reader
     * of either property. Each type appears once.
     */
    override val allEntitiesOrdering: List<EntityType>
        get() = listOf(
            EntityType.User,
            EntityType.ProductVariationTaxValue,
            EntityType.ProductUnit,
            EntityType.LoyaltyCardCategory,
            EntityType.OrderCancelReason,
            EntityType.OrderType,
            EntityType.OrderWithdrawReason,
            EntityType.Menu,
            EntityType.Workshop,
            EntityType.SellPoint,
            EntityType.Room,
            EntityType.Board,
            EntityType.Employee,
            EntityType.MarkingRules,
            EntityType.MarkingData,
            EntityType.MenuCategory,
            EntityType.MenuProduct,
            EntityType.BeerTap,
            EntityType.ProductVariation,
            EntityType.Shift,
            EntityType.ShiftCounter,
            EntityType.Expertise,
            EntityType.Service,
            EntityType.MenuItem,
            EntityType.MenuItemMenuItem,
            EntityType.MenuModifierGroup,
            EntityType.MenuModifier,
            EntityType.MenuModifierGroupLink,
            EntityType.MenuProductMenuModifierGroupLink,
            EntityType.CashBoxClient,
            EntityType.Order,
            EntityType.Appointment,
            EntityType.LoyaltyCard,
            EntityType.LoyaltyCardDiscountValue,
            EntityType.LoyaltyCampaign,
            EntityType.CumulativeLoyaltyCampaign,
            EntityType.DiscountLoyaltyCampaign,
            EntityType.GiftLoyaltyCampaign,
            EntityType.MarginLoyaltyCampaign,
            EntityType.LoyaltyCampaignSellPoint,
            EntityType.Specialist,
            EntityType.SpecialistExpertiseLink,
            EntityType.OrderItem,
            EntityType.OrderItemService,
            EntityType.PaymentScript,
            EntityType.PaymentOperation,
            EntityType.PrinterPaymentError,
            EntityType.ElectronicReceipt,
            EntityType.ProductVariationRemainders,
            EntityType.MenuModifierRemainders,
            EntityType.UserNotification,
            EntityType.QrcData,
            EntityType.SpecialistSchedules,
            EntityType.QrcTips,
            EntityType.OrderItemFiscals,
            EntityType.Supplier
        )
}
