/*
 * Maps a service line of an order to its ORMLite table, adding the service, appointment id,
 * specialist and expertise on top of BaseOrderItem's columns. Several inherited members are
 * derived from these: serviceId from service, productVariationId from the specialist, categoryId
 * from the expertise, and the tax section from the service's tax rate. Modifiers do not apply
 * here: the list is always a new empty one, the modifier price is always zero, and both setters
 * ignore their input. copy builds a fresh instance field by field, so a new field must be added
 * there to survive copying.
 */
package ru.altevel.order.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.data.annotations.OnlyBackDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.order.data.db.dao.OrderItemServiceDao
import java.math.BigDecimal
import java.util.UUID

@OnlyBackDelete
@DatabaseTable(daoClass = OrderItemServiceDao::class, tableName = OrderItemService.TABLE_NAME)
class OrderItemService() : BaseOrderItem() {

    @Mergeable
    @DatabaseField(columnName = FIELD_MENU_SERVICE, foreign = true, foreignAutoRefresh = true)
    var service: Service? = null

    @Mergeable
    @DatabaseField(columnName = FIELD_APPOINTMENT, dataType = DataType.UUID)
    var appointmentId: UUID? = null

    @Mergeable
    @DatabaseField(columnName = FIELD_SPECIALIST, foreign = true, foreignAutoRefresh = true)
    var specialist: Specialist? = null

    @Mergeable
    @DatabaseField(columnName = FIELD_MENU_CATEGORY, foreign = true, foreignAutoRefresh = true)
    var expertise: Expertise? = null

    override var paymentObjectType: PaymentObjectType? = PaymentObjectType.SERVICE

    /**
     * A missing service or tax falls back to BigDecimal.ZERO before the lookup, so an item without
     * a service gets the section for a zero rate.
     */
    override val taxValueSection: Byte
        get() = ProductVariationTaxValue.getTaxSectionForValue(service?.tax?.tax ?: BigDecimal.ZERO)

    override val serviceId: UUID?
        get() = service?.id

    /**
     * Any consumer of productVariationId receives the specialist's id for service items, or null
     * when no specialist is set.
     */
    override val productVariationId: UUID?
        get() = specialistId

    override val categoryId: UUID?
        get() = expertise?.id

    // Fixed color #20375F for service categories
    val parentCategoryColor: Int
        get() = 0xFF20375F.toInt()

    /**
     * This is always null, so OrderItemForWorkshop.create gives a service item a null
     * menuProductId.
     */
    override val menuProductId: UUID?
        get() = null

    override val orderItemType: ILoyaltyOrderItem.Type
        get() = ILoyaltyOrderItem.Type.SERVICE

    val specialistId: UUID?
        get() = specialist?.id

    /**
     * The copy is shallow: order, service, specialist and expertise are shared with the original.
     * The discount and campaign fields are copied as their raw JSON strings.
     */
    override fun copy(): IOrderItem {
        return OrderItemService().also {
            it.id = id
            it.isDeleted = isDeleted
            it.order = order
            it.quantity = quantity
            it.itemName = itemName
            it.price = price
            it.isBonus = isBonus
            it.paymentMethod = paymentMethod
            it.customPaymentAmount = customPaymentAmount
            it.deviceId = deviceId
            it.sellPointId = sellPointId
            it.appliedLoyaltyCampaignIdsJson = appliedLoyaltyCampaignIdsJson
            it.discountJson = discountJson
            it.manualDiscountJson = manualDiscountJson
            it.service = service
            it.appointmentId = appointmentId
            it.specialist = specialist
            it.expertise = expertise
            it.freePriceTaxSection = freePriceTaxSection
        }
    }

    override fun toString(): String {
        return "OrderItemService(id=$id, isDeleted=$isDeleted, " +
                "order=$order, quantity=$quantity, name='$name', price=$price, " +
                "discount=$discount, appliedLoyaltyCampaignIds=$appliedLoyaltyCampaignIds, " +
                "service=$service, appointment=$appointmentId, specialist=$specialist, " +
                "isBonus=$isBonus, freePriceTaxSection=$freePriceTaxSection, " +
                "expertise=$expertise)"
    }


    /**
     * Each get returns a new empty list, so adding to it changes nothing, and the setter discards
     * the value it receives.
     */
    override var menuModifiers: ArrayList<MenuModifierAndGroup>
        get() = ArrayList()
        set(ids) {  }

    override var currentModifiersPriceForOneItem: BigDecimal?
        get() = BigDecimal.ZERO
        set(value) {  }

    /**
     * Only quantity changes; no price or modifier recalculation happens here.
     */
    override fun updateQuantity(newQuantity: BigDecimal) {
        this.quantity = newQuantity
    }

    /**
     * The value stays 0 until assigned, and copy carries it over.
     */
    override var freePriceTaxSection: Int = 0

    /**
     * Always true, so service items always join the loyalty discount division.
     */
    override fun canTakePartInLoyaltyDiscountDivideProcess(): Boolean = true

    companion object {
        const val INDEX_STATUS_SYNC_OBJECT = "t_order_item_service_sync_status_index"

        const val TABLE_NAME = "t_order_item_service"

        const val FIELD_ORDER = "order"
        const val FIELD_MENU_SERVICE = "service"
        const val FIELD_APPOINTMENT = "appointment"
        const val FIELD_SPECIALIST = "specialist"
        /**
         * The parentCategory column stores the expertise foreign key.
         */
        const val FIELD_MENU_CATEGORY = "parentCategory"
        private const val serialVersionUID = -5039562087928531978L
    }
}
