/*
 * Maps a subset of EntityType values to the plural names used for CCS entities; lookup goes
 * through a per-instance HashMap, and any type absent from it throws
 * CCSEntityNameNotFoundException.
 */
package ru.altevel.base.domain.provider

import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.domain.exception.CCSEntityNameNotFoundException

class CCSEntityNameProvider : ICCSEntityNameProvider {

    /**
     * Keys must be unique, and adding an EntityType here is the only way to make
     * provideByEntityType accept it.
     */
    private val ccsEntitiesNames = hashMapOf(
        EntityType.Appointment to "appointments",
        EntityType.CashBoxClient to "cashBoxClients",
        EntityType.ElectronicReceipt to "electronicReceipts",
        EntityType.LoyaltyCard to "loyaltyCards",
        EntityType.MenuItemMenuItem to "menuItemMenuItems",
        EntityType.MenuItem to "menuItems",
        EntityType.MenuModifier to "menuModifiers",
        EntityType.MenuProduct to "menuProducts",
        EntityType.OrderItem to "orderItems",
        EntityType.OrderItemService to "orderItemServices",
        EntityType.Order to "orders",
        EntityType.PaymentOperation to "paymentOperations",
        EntityType.PrinterPaymentError to "printerPaymentErrors",
        EntityType.ProductVariation to "productVariations",
        EntityType.Shift to "shifts",
        EntityType.ShiftCounter to "shiftCounters",
        EntityType.Service to "services",
        EntityType.Expertise to "expertises"
    )

    override fun provideByEntityType(entityType: EntityType): String {
        // For example EntityType.Order yields "orders", while EntityType.User, which has no entry
        // among these 18, throws instead of returning a default.
        return ccsEntitiesNames[entityType] ?: throw CCSEntityNameNotFoundException()
    }
}
