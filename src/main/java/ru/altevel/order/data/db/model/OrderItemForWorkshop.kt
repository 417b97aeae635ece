/*
 * Stores a per-workshop snapshot of an order line as an ORMLite row: the name, quantity, item and
 * product ids, an integer print status, and modifiers kept as a JSON string. The companion
 * factories build rows in two ways: by copying an existing row with a new print status, or from an
 * IOrderItem plus a modifier list. Modifiers are read and written through menuModifiersObject, a
 * Gson-backed wrapper bound to the menuModifiersJson property. The secondary constructor fills the
 * JSON column through that wrapper. workshopPrintStatus maps the stored integer back to a
 * WorkshopPrintStatus.
 */
package ru.altevel.order.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.zenlalio.print.lib.data.model.WorkshopPrintStatus
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.data.db.model.SerializableGsonParamenter
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroups
import ru.altevel.order.data.db.dao.OrderItemForWorkshopDao
import java.math.BigDecimal
import java.util.UUID

@DatabaseTable(daoClass = OrderItemForWorkshopDao::class, tableName = OrderItemForWorkshop.TABLE_NAME)
data class OrderItemForWorkshop(

        @DatabaseField(columnName = FIELD_ORDER_ID, foreign = true, foreignAutoRefresh = true)
        var order: Order? = null,

        @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
        val name: String? = "",

        @DatabaseField(columnName = FIELD_QUANTITY, dataType = DataType.BIG_DECIMAL)
        var quantity: BigDecimal? = BigDecimal.ZERO,

        @DatabaseField(columnName = FIELD_ORDER_ITEM_ID, dataType = DataType.UUID)
        val orderItemId: UUID? = null,

        @DatabaseField(columnName = FIELD_MENU_PRODUCT_ID, dataType = DataType.UUID)
        val menuProductId: UUID? = null,

        @DatabaseField(columnName = FIELD_WORKSHOP_STATUS, dataType = DataType.INTEGER)
        val workshopStatus: Int = 0,

        @DatabaseField(columnName = FIELD_MODIFIERS_IDS, dataType = DataType.STRING)
        var menuModifiersJson: String? = null

): BaseDbo(){

    companion object {

        const val TABLE_NAME = "t_order_item_workshop"

        const val FIELD_ORDER_ID = "order_id"
        const val FIELD_NAME = "name"
        const val FIELD_QUANTITY = "quantity"
        const val FIELD_ORDER_ITEM_ID = "order_item_id"
        const val FIELD_MENU_PRODUCT_ID = "menu_product_id"
        const val FIELD_WORKSHOP_STATUS = "workshop_status"
        /**
         * This column holds the JSON text of menuModifiersJson.
         */
        const val FIELD_MODIFIERS_IDS = "modifiers_ids"

        /**
         * Copies every column of item except the status, which becomes workshopPrintStatus.value.
         * The modifiers carry over as the raw JSON string, so nothing is parsed, and the Order
         * reference is shared, not copied.
         */
        fun create(item: OrderItemForWorkshop,
                   workshopPrintStatus: WorkshopPrintStatus): OrderItemForWorkshop {
            return OrderItemForWorkshop(
                    item.order, item.name, item.quantity, item.orderItemId,
                    item.menuProductId, workshopPrintStatus.value,
                    item.menuModifiersJson)
        }

        /**
         * An OrderItem contributes its fullName, while any other IOrderItem contributes name.
         * item.id becomes orderItemId. Passing an ArrayList selects the secondary constructor,
         * which stores the list through menuModifiersObject.
         */
        fun create(order: Order?,
                   item: IOrderItem,
                   workshopPrintStatus: WorkshopPrintStatus,
                   modifiers: ArrayList<MenuModifierAndGroup>): OrderItemForWorkshop {
            return OrderItemForWorkshop(order, if (item is OrderItem) item.fullName else item.name,
                    item.quantity, item.id, item.menuProductId, workshopPrintStatus.value,
                    modifiers)
        }
    }

    internal var menuModifiersObject: SerializableGsonParamenter<MenuModifierAndGroups> = SerializableGsonParamenter(MenuModifierAndGroups::class.java, this::menuModifiersJson)

    constructor(order: Order? = null,
                name: String? = "",
                quantity: BigDecimal? = BigDecimal.ZERO,
                orderItemId: UUID? = null,
                menuProductId: UUID? = null,
                workshopStatus: Int = 0,
                menuModifiers: ArrayList<MenuModifierAndGroup>? = null
    ) : this(order, name, quantity, orderItemId, menuProductId, workshopStatus, null as String?) {
        // The delegation passes null as String? so that the primary constructor is chosen over
        // this one. A null list leaves currentValue null rather than an empty group.
        menuModifiersObject.currentValue = if (menuModifiers != null) MenuModifierAndGroups(menuModifiers) else null
    }

    /**
     * The default status 0 goes through the same fromInt mapping as any other stored value.
     */
    val workshopPrintStatus: WorkshopPrintStatus
        get() {
        return WorkshopPrintStatus.fromInt(workshopStatus)
    }

    /**
     * This is null when no modifiers have been set.
     */
    val modifiers get() = menuModifiersObject.currentValue?.items
}
