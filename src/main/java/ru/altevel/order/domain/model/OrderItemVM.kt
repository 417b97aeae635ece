/*
 * Display model for one row of an order list, built in one of four ways. It can be an empty
 * subtotal row, a product line from an OrderItem and its menu modifiers, a service line from an
 * OrderItemService, or a summary row for a whole Order. The two item constructors fill the display
 * fields and then call init. init stores the source item, computes totalPrice and discountAmount,
 * and maps the payment method to customPaymentType. Getters then combine totalPrice,
 * modifiersAmount, quantity, discountAmount and prepaymentAmount into display values. Rows sort in
 * descending order of their creation date and time strings.
 */
package ru.altevel.order.domain.model

import android.text.TextUtils
import java.math.BigDecimal
import java.util.Locale
import java.util.UUID
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.presentation.ui.utils.DateTimeUtil
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.StringUtil
import ru.altevel.base.utils.extensions.percents
import ru.altevel.kirgizia.presentation.model.CatalogPositionModel
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.loyalty.domain.utils.LoyaltyUtils
import ru.altevel.loyalty.presentation.model.LoyaltyOrderItemModel
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Supplier
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.db.model.OrderStatus

private const val CLIENT = "\u041a\u043b\u0438\u0435\u043d\u0442"

private const val SPECIALIST = "C\u043f\u0435\u0446\u0438\u0430\u043b\u0438\u0441\u0442"

private const val FINAL_STRING = "Промежуточный итог"

private const val NO_REMAINDER_LEFT = "Превышен остаток на складе"

/**
 * The name, itemId, discount, manualDiscount and discountAmount assigned below are not declared in
 * this class; they come from LoyaltyOrderItemModel.
 */
open class OrderItemVM : LoyaltyOrderItemModel, Comparable<OrderItemVM> {
    /**
     * Set only by init, so it stays null on the subtotal and summary rows.
     */
    var orderItem: IOrderItem? = null
        private set
    var totalPrice: BigDecimal = BigDecimal.ZERO
    var isOptionsEnable = false
        private set
    /**
     * Stays NONE on rows built without init.
     */
    var customPaymentType: CustomPaymentType? = CustomPaymentType.NONE
        private set
    /**
     * Holds the item's customPaymentAmount, set in init, and is read by both amount-formatting
     * getters.
     */
    private var prepaymentAmount: BigDecimal? = null
    var supplier: Supplier? = null
    var price: BigDecimal? = null
        private set

    /**
     * количество
     */
    var quantity: BigDecimal? = BigDecimal.ZERO
        set(quantity) {
            // Every assignment re-derives quantityString, so a quantity equal to 1 always shows an
            // empty quantityString.
            field = quantity
            quantityString = getQuantityAsString(quantity)
        }

    var quantityString: String? = ""
    private var imageUrl: String? = ""
    var selectedModifiers: List<UUID>? = ArrayList()
        private set

    var selectedVariationId: UUID? = null
    private var shortName = ""
    var subItems = mutableListOf<Pair<String, String>>()
        private set
    /**
     * Non-empty stamps make DivideOrderItemClick treat this item as marked.
     */
    var alcoholStamps = emptyList<String>()
        private set
    /**
     * Per-unit sum of modifier prices; totalPriceWithModifiers and formatRemainderAmount multiply
     * it by quantity.
     */
    var modifiersAmount = BigDecimal.ZERO
    var areDatamatrixesShown = false
    var isDone = false
    private var isFooterView = true

    var orderCreateDate: String? = null
    var orderCreateTime: String? = null
    var lastCashier: String? = null
    var comment: String? = null

    var freePriceTaxSection: Byte = 0
    var paymentObject: PaymentObjectType? = null
    var isAgent = false
        private set

    var taxationType: TaxationType? = null
        private set


    /**
     * Copied from the product variation; it stays false for services and for items without a
     * variation.
     */
    var isMarked = false
        private set
    private var status: OrderStatus? = null

    var productType: ProductType? = null

    /** Данные товаров */
    var catalogPositionModel: CatalogPositionModel? = null
        private set

    /**
     * Int.MAX_VALUE on the subtotal and summary rows; item rows take the item's value.
     */
    var parentCategoryColor: Int = 0
        private set
    private var noRemainderLeft = false
    var bonus = false
        private set
    var isDeleted = false
        private set

    /**
     * Builds a placeholder subtotal row with zero amounts and no source item; init is not called.
     */
    constructor() {
        isFooterView = true
        name = "Промежуточный итог"
        quantityString = ""
        quantity = BigDecimal.ZERO
        imageUrl = ""
        itemId = null
        totalPrice = BigDecimal.ZERO
        price = BigDecimal.ZERO
        // A random non-null id keeps isFreePrice false for this row.
        selectedVariationId = UUID.randomUUID()
        selectedModifiers = ArrayList()
        alcoholStamps = emptyList()
        subItems = ArrayList()
        discount = null
        shortName = ""
        isDeleted = false
        parentCategoryColor = Int.MAX_VALUE
        noRemainderLeft = false
        bonus = false
        manualDiscount = null
        catalogPositionModel = null
    }

    /**
     * For a deleted item the display fields are blanked; otherwise they are copied from the item.
     * In both cases the id, order status and variation data follow, and init runs last.
     */
    constructor(orderItem: OrderItem, modifiers: List<MenuModifier>) {
        isDeleted = orderItem.isDeleted
        if (isDeleted) {
            name = ""
            discount = null
            quantityString = ""
            quantity = BigDecimal.ZERO
            imageUrl = ""
            price = BigDecimal.ZERO
            selectedVariationId = UUID.randomUUID()
            selectedModifiers = ArrayList()
            alcoholStamps = emptyList()
            subItems = ArrayList()
            shortName = ""
            noRemainderLeft = false
            bonus = false
        } else {
            quantityString = getQuantityAsString(orderItem.quantity)
            // The quantity setter overwrites the quantityString set on the line above with the
            // same derived value.
            quantity = orderItem.quantity
            name = orderItem.fullName
            imageUrl = orderItem.productImageUrl
            discount = getDiscountPair(orderItem.discount, orderItem.isBonus)
            // init later repeats this assignment with the same rule, so init's value is the one
            // that remains.
            manualDiscount = if (orderItem.manualDiscount != null)
                Discount(orderItem.manualDiscount!!.value, orderItem.manualDiscount!!.type)
            else
                Discount()
            subItems = ArrayList<Pair<String, String>>().apply {
                for (modifier in modifiers) {
                    add((modifier.name ?: "") to modifier.price.toString())
                    // modifiersAmount is the per-unit sum. For modifiers 10 and 5 with quantity 3,
                    // totalPriceWithModifiers adds 15 * 3 = 45 to totalPrice.
                    modifiersAmount = modifiersAmount.add(modifier.price ?: BigDecimal.ZERO)
                }
            }
            shortName = ""
            // Bonus items show a zero unit price whatever price is stored.
            price = if (orderItem.isBonus) BigDecimal.ZERO else orderItem.price
            selectedVariationId = orderItem.productVariationId
            selectedModifiers = orderItem.menuModifierIds
            alcoholStamps = orderItem.alcoholStamps ?: emptyList()
            noRemainderLeft = orderItem.noRemainderLeft
            bonus = orderItem.isBonus
            freePriceTaxSection = orderItem.taxValueSection
            paymentObject = orderItem.paymentObjectType
            if (orderItem.isCatalogItem) {
                // !! throws if a catalog item has no catalogData.
                catalogPositionModel = CatalogPositionModel.fromJson(orderItem.catalogData!!)
            }
        }
        parentCategoryColor = orderItem.parentCategoryColor
        isDeleted = orderItem.isDeleted
        itemId = orderItem.id
        // The item must have its order set; !! throws otherwise, even for deleted items.
        status = orderItem.order!!.status
        isFooterView = false
        val productVariation: ProductVariation? = orderItem.productVariation
        // Without a variation, isAgent, taxationType, isMarked and productType keep their
        // defaults.
        if (productVariation != null) {
            // Any non-null agentType makes the row an agent row.
            isAgent = productVariation.agentType != null
            taxationType = productVariation.taxationType
            isMarked = productVariation.isMarked
            productType = productVariation.productType
        }
        init(orderItem)
    }

    /**
     * For a service row, the specialist, when present, becomes a sub-item and their id goes into
     * selectedModifiers.
     */
    constructor(orderItemService: OrderItemService) {
        isDeleted = orderItemService.isDeleted
        if (isDeleted) {
            name = ""
            quantityString = ""
            quantity = BigDecimal.ZERO
            imageUrl = ""
            price = BigDecimal.ZERO
            selectedVariationId = UUID.randomUUID()
            selectedModifiers = ArrayList()
            alcoholStamps = emptyList()
            subItems = ArrayList()
            discount = null
            shortName = ""
            bonus = false
        } else {
            quantityString = getQuantityAsString(orderItemService.quantity)
            quantity = orderItemService.quantity
            name = orderItemService.name
            // The image is used only when the service exists and has a non-empty image; otherwise
            // it is empty, so hasImage returns false.
            imageUrl = if (orderItemService.service != null
                && !TextUtils.isEmpty(orderItemService.service!!.image)
            ) orderItemService.service?.image else ""
            price = if (orderItemService.isBonus) BigDecimal.ZERO else orderItemService.price
            shortName = ""
            discount = getDiscountPair(orderItemService.discount, orderItemService.isBonus)
            manualDiscount = if (orderItemService.manualDiscount != null)
                Discount(orderItemService.manualDiscount!!.value, orderItemService.manualDiscount!!.type)
            else
                Discount()
            subItems = ArrayList<Pair<String, String>>().apply {
                if (orderItemService.specialist != null) {
                    add("Cпециалист" to (orderItemService.specialist?.fullName ?: ""))
                }
            }
            selectedVariationId = orderItemService.productVariationId
            // Holds the specialist id, if there is one, instead of modifier ids.
            selectedModifiers = ArrayList<UUID>().apply {
                orderItemService.specialistId?.let {
                    add(it)
                }
            }
            alcoholStamps = emptyList()
            bonus = orderItemService.isBonus
        }
        val service: Service? = orderItemService.service
        if (service != null) {
            isAgent = service.agentType != null
            taxationType = service.taxationType
        }
        // Always false for services, whether deleted or not.
        noRemainderLeft = false
        parentCategoryColor = orderItemService.parentCategoryColor
        isDeleted = orderItemService.isDeleted
        itemId = orderItemService.id
        isFooterView = false
        init(orderItemService)
    }

    /**
     * Summary row for a whole order. init is not called, so orderItem stays null and
     * customPaymentType stays NONE.
     */
    constructor(order: Order, lastCashier: String?, isDefferOrder: Boolean) {
        name = "Промежуточный итог"
        imageUrl = ""
        itemId = order.id
        // When isDefferOrder is true the row shows order.price, otherwise priceWithoutDiscount;
        // price gets the same value.
        totalPrice = if (isDefferOrder) order.price else order.priceWithoutDiscount
        price = totalPrice
        quantityString = ""
        quantity = BigDecimal.ZERO
        isDone = order.status == OrderStatus.Done
        status = order.status
        if (order.createdDate != null) {
            // The date and time parts are kept as separate strings, and compareTo concatenates
            // them for sorting.
            val dateAndTime = DateTimeUtil.getDateAndTime(order.createdDate!!)
            orderCreateDate = dateAndTime.first
            orderCreateTime = dateAndTime.second
        } else {
            // A row with empty date and time has the smallest key, so it sorts after dated rows in
            // compareTo's descending order.
            orderCreateDate = ""
            orderCreateTime = ""
        }
        this.lastCashier = lastCashier
        comment = order.comment
        selectedVariationId = UUID.randomUUID()
        selectedModifiers = ArrayList()
        alcoholStamps = emptyList()
        subItems = ArrayList()
        val loyaltyDiscount = order.loyaltyDiscount
        if (loyaltyDiscount != null) {
            // A zero loyalty discount shows no discount line. A negative value is labelled as a
            // markup and a positive one as a discount sum, and both are formatted by
            // LoyaltyUtils.toStringAbs. For example, -5 gets the markup label.
            if (loyaltyDiscount.discountValue!!.compareTo(BigDecimal.ZERO) == 0) {
                discount = null
            } else {
                discount = Pair(
                    if (loyaltyDiscount.discountValue!!.compareTo(BigDecimal.ZERO) < 0) "Наценка" else "Сумма скидки",
                    LoyaltyUtils.toStringAbs(loyaltyDiscount)
                )
            }
        } else {
            discount = null
        }
        shortName = ""
        isDeleted = false
        parentCategoryColor = Int.MAX_VALUE
        noRemainderLeft = false
        discountAmount = order.discountAmount
    }

    /**
     * Shared final step of both item constructors: it stores the source item and derives totals
     * and the payment type from it.
     */
    private fun init(orderItem: IOrderItem) {
        this.orderItem = orderItem
        // Throws ClassCastException if the item is not a BaseDbo; a deleted item's total is zero.
        totalPrice = if ((orderItem as BaseDbo).isDeleted) BigDecimal.ZERO else orderItem.getTotalPrice(false)
        manualDiscount = if (orderItem.manualDiscount != null) {
            Discount(orderItem.manualDiscount!!.value, orderItem.manualDiscount!!.type)
        } else {
            Discount()
        }

        // An Absolute discount is taken as its value; any other type passes totalPrice and the
        // value to percents. !! throws if the discount has no value.
        discountAmount = if (orderItem.discount == null) {
            BigDecimal.ZERO
        } else {
            orderItem.discount?.let {
                if (it.discountType == LoyaltyDiscountType.Absolute) {
                    it.discountValue!!
                } else {
                    totalPrice.percents(it.discountValue!!)
                }
            }
        }

        // Options are enabled only for full-payment or advance items.
        isOptionsEnable = orderItem.paymentMethod == PaymentMethod.FULL_PAYMENT || orderItem.isAdvance
        // && evaluates customPaymentAmount only for FULL_PAYMENT, so !! throws only if a
        // full-payment item has no amount.
        val noMoneyLeft =
            orderItem.paymentMethod == PaymentMethod.FULL_PAYMENT && orderItem.customPaymentAmount!!.compareTo(
                BigDecimal.ZERO
            ) == 0
        val moneyLeft = orderItem.customPaymentAmount
        prepaymentAmount = moneyLeft
        // Full payment with zero left maps to NONE. Full payment with a non-zero amount matches no
        // branch and falls to else, becoming OFFSET_PREPAYMENT, as does any unlisted or null
        // method.
        if (noMoneyLeft) {
            customPaymentType = CustomPaymentType.NONE
        } else when {
            orderItem.paymentMethod == PaymentMethod.ADVANCE -> {
                customPaymentType = CustomPaymentType.ADVANCE
            }
            orderItem.paymentMethod == PaymentMethod.PARTIAL_PAYMENT || orderItem.paymentMethod == PaymentMethod.CREDIT -> {
                customPaymentType = CustomPaymentType.CREDIT
            }
            orderItem.paymentMethod == PaymentMethod.CREDIT_PAYMENT -> {
                customPaymentType = CustomPaymentType.CREDIT_PAYMENT
            }
            orderItem.paymentMethod == PaymentMethod.PREPAYMENT || orderItem.paymentMethod == PaymentMethod.FULL_PREPAYMENT -> {
                customPaymentType = CustomPaymentType.PREPAYMENT
            }
            else -> {
                customPaymentType = CustomPaymentType.OFFSET_PREPAYMENT
            }
        }
    }

    val totalPriceWithModifiers: BigDecimal
        get() {
        // Quantity must be non-null here or !! throws.
        val totalAmount = modifiersAmount * quantity!!
        return totalPrice.add(totalAmount)
    }

    fun hasImage(): Boolean {
        return !imageUrl.isNullOrEmpty()
    }

    val isMilk: Boolean
        get() = productType == ProductType.MILK

    val isFur: Boolean
        get() = productType == ProductType.FUR
    /**
     * True only when there is no variation, no selected modifiers and the source item is not a
     * service; the subtotal and summary rows get a random variation id and are never free-price.
     */
    val isFreePrice: Boolean
        get() = selectedVariationId == null && (selectedModifiers.isNullOrEmpty()) && orderItem !is OrderItemService

    fun checkVariationIsGift(): Boolean {
        val discountName = discount?.first?.lowercase(Locale.getDefault())
        // Case-insensitive match of the discount label, using the default locale.
        return discount != null && discountName != null && discountName == "подарок"
    }

    @Deprecated("use quantity")
    private fun getQuantityAsString(quantity: BigDecimal?): String {
        var result = ""
        if (quantity != null && quantity.compareTo(BigDecimal.ONE) != 0) {
            result = StringUtil.getCurrencyString(quantity, 3)
        }
        return result
    }

    /**
     * Unlike quantityString, this formats any non-null quantity, including 1; it falls back to
     * quantityString only when quantity is null.
     */
    val quantityStringFormatted: String?
        get() = if (quantity == null) quantityString else StringUtil.getCurrencyString(
            quantity,
            3
        )

    val formatCustomPaymentAmount: String
        get() {
        var amount = prepaymentAmount
        amount?.let {
            // Offset prepayments show the amount negated, so 30 displays as -30; a null amount
            // goes to Money.createOrZero.
            if (customPaymentType == CustomPaymentType.OFFSET_PREPAYMENT) {
                amount = it.negate()
            }
        }
        return Money.createOrZero(amount).format()
    }

    /**
     * The result is totalPrice - discountAmount - prepaymentAmount + modifiersAmount * quantity. For
     * example, with quantity 2: 100 - 10 - 30 + 5 * 2 = 70.
     */
    val formatRemainderAmount: String
        get() {
        val amount = totalPrice
            .subtract(discountAmount)
            .subtract(prepaymentAmount).add(modifiersAmount * (quantity ?: BigDecimal.ONE))
        return Money.createOrZero(amount).format()
    }

    override fun compareTo(other: OrderItemVM): Int {
        val createDateTime = orderCreateDate + orderCreateTime
        val otherCreateDateTime = other.orderCreateDate + other.orderCreateTime
        // Arguments are reversed, so larger date-time strings sort first.
        return otherCreateDateTime.compareTo(createDateTime)
    }
}
