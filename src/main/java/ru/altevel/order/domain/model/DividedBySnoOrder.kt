/*
 * Holds one part of an existing order under a single taxation type. The constructor copies the
 * parent Order's header fields into properties and keeps the parent's id in parentOrderId. The
 * item lists, taxation type and price are passed in separately and are not read from the parent.
 * transformToOrder later builds a new Order from the current property values, so header edits made
 * in between are carried over. hasMarkedItems checks only the product item list.
 */
package ru.altevel.order.domain.model

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.maindata.order.TradingType
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.db.model.OrderType

class DividedBySnoOrder(order: Order,
                        val orderItems: List<OrderItem>?,
                        val orderItemServices: List<OrderItemService>?,
                        val taxationType: TaxationType,
                        val price: BigDecimal) {

    /**
     * Each instance gets a fresh random id, so the built Order never reuses the parent's id;
     * parentOrderId keeps the link to the parent.
     */
    var id = UUID.randomUUID()
    var loyaltyCardNumber: String? = order.loyaltyCardNumber
    var loyaltyCardId: UUID? = order.loyaltyCardId
    var clientId: UUID? = order.clientId
    var discount: IDiscount? = order.loyaltyDiscount
    val type: OrderType? = order.type
    var roomId: UUID? = order.roomId
    var createdBy: UUID? = order.createdBy
    var withDrawReason: UUID? = order.withDrawReason
    var cancelReason: UUID? = order.cancelReason
    /**
     * Copied once at construction; later changes to the parent Order do not reach this object.
     */
    var appliedBonusBallsQuantity: Long = order.appliedBonusBallsQuantity
    var time: Long = order.time
    var status: OrderStatus? = order.status
    var boardId: UUID? = order.boardId
    var comment: String? = order.comment
    var selectedCampaigns: ArrayList<UUID>? = order.selectedCampaigns
    var createdDate: Long? = order.createdDate
    var manualDiscount: Boolean = order.isManualDiscount
    var priceWithoutDiscount: BigDecimal = order.priceWithoutDiscount
    val parentOrderId: UUID? = order.id
    val tradingType: TradingType? = order.tradingType

    fun transformToOrder(): Order {
        val order = Order()
        order.id = id
        order.loyaltyCardNumber = loyaltyCardNumber
        order.loyaltyCardId = loyaltyCardId
        order.clientId = clientId
        // setLoyaltyDiscount runs only when the parent had a discount; otherwise the new Order's
        // discount is left as Order() created it.
        discount?.let {
            order.setLoyaltyDiscount(it.discountValue, it.discountType)
        }
        order.type = type
        order.roomId = roomId
        order.createdBy = createdBy
        order.withDrawReason = withDrawReason
        order.cancelReason = cancelReason
        order.appliedBonusBallsQuantity = appliedBonusBallsQuantity
        order.time = time
        order.status = status
        order.boardId = boardId
        // Takes the price passed to the constructor, not the parent order's price.
        order.price = price
        order.comment = comment
        order.selectedCampaigns = selectedCampaigns
        order.createdDate = createdDate
        order.manualDiscount = manualDiscount
        order.priceWithoutDiscount = priceWithoutDiscount
        order.tradingType = tradingType
        // parentOrderId, taxationType and both item lists are not set on the returned Order, so
        // callers have to carry them over themselves.
        return order
    }

    fun hasMarkedItems(): Boolean {
        // A null item list yields false; otherwise the result is true as soon as one item has
        // isMarked set. Services are not checked.
        return orderItems?.firstOrNull { it.isMarked } != null
    }
}
