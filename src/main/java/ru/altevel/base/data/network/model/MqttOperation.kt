/*
 * Pairs each operation name with a change kind (create, update or delete) and the entity type it
 * affects, so an incoming operation string can be split into those two parts. Lookup goes through
 * a name map built once from the enum constants. A name must match a constant name exactly, case
 * included, and an unknown name gives null instead of an exception.
 */
package ru.altevel.base.data.network.model

/**
 * Позволяет делить операции на свои
 * компоненты (например, entityType и operationType).
 */
@Suppress("EnumEntryName")
enum class MqttOperation(val type: MqttOperationType, val entityType: EntityType) {
    CreateShifts(MqttOperationType.CREATE, EntityType.Shift),
    CreateClients(MqttOperationType.CREATE, EntityType.CashBoxClient),
    CreateLoyaltyCards(MqttOperationType.CREATE, EntityType.LoyaltyCard),
    CreateOrders(MqttOperationType.CREATE, EntityType.Order),
    CreateOrderItems(MqttOperationType.CREATE, EntityType.OrderItem),
    CreateOrderItemServices(MqttOperationType.CREATE, EntityType.OrderItemService),
    CreatePaymentOperations(MqttOperationType.CREATE, EntityType.PaymentOperation),
    CreateElectronicReceipts(MqttOperationType.CREATE, EntityType.ElectronicReceipt),
    CreateLoyaltyCardDiscountValues(MqttOperationType.CREATE, EntityType.LoyaltyCardDiscountValue),
    CreateProducts(MqttOperationType.CREATE, EntityType.MenuProduct),
    CreatePrinterPaymentErrors(MqttOperationType.CREATE, EntityType.PrinterPaymentError),

    UpdateShifts(MqttOperationType.UPDATE, EntityType.Shift),
    UpdateClients(MqttOperationType.UPDATE, EntityType.CashBoxClient),
    UpdateOrders(MqttOperationType.UPDATE, EntityType.Order),
    UpdateOrderItems(MqttOperationType.UPDATE, EntityType.OrderItem),
    UpdateOrderItemServices(MqttOperationType.UPDATE, EntityType.OrderItemService),
    UpdateElectronicReceipts(MqttOperationType.UPDATE, EntityType.ElectronicReceipt),
    UpdateAppointments(MqttOperationType.UPDATE, EntityType.Appointment),
    UpdateUserNotifications(MqttOperationType.UPDATE, EntityType.UserNotification),
    UpdatePrinterPaymentErrors(MqttOperationType.UPDATE, EntityType.PrinterPaymentError),

    /**
     * Only loyalty cards and their discount values have a delete operation here; every other
     * entity is only created or updated.
     */
    DeleteLoyaltyCards(MqttOperationType.DELETE, EntityType.LoyaltyCard),
    DeleteLoyaltyCardDiscountValues(MqttOperationType.DELETE, EntityType.LoyaltyCardDiscountValue),

    CreateServices(MqttOperationType.CREATE, EntityType.Service),
    CreateExpertises(MqttOperationType.CREATE, EntityType.Expertise);

    companion object {
        /**
         * Keys are the constant names, such as "UpdateOrders", built once when the companion is
         * initialized, so each lookup is a hash lookup rather than a scan of values().
         */
        private val entityNameMap = values().associateBy(MqttOperation::name)
        /**
         * Returns null for any string that is not exactly a constant name, for example
         * "updateOrders" or "DeleteOrders", where valueOf would throw.
         */
        fun getByName(operation: String): MqttOperation? = entityNameMap[operation]
    }
}
