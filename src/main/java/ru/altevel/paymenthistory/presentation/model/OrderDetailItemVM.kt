/*
 * Represents one line of a payment-history order as a serializable view model, either a product or
 * a service. Alongside its stored data it derives amounts: fullPrice starts from
 * priceToShowForOneItem, adds the modifier prices, multiplies by quantity, subtracts the discount
 * and applies payment-method rules, and it never returns below zero. The companion maps service
 * lines to and from DetailService and deep-copies items through serialization, so every field type
 * must stay Serializable.
 */
package ru.altevel.paymenthistory.presentation.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Objects
import java.util.UUID

import org.apache.commons.lang3.builder.EqualsBuilder

import ru.zenlalio.print.lib.data.model.AgentType
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.utils.ObjectUtil
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.extensions.orZero
import ru.altevel.egais.domain.utils.ExciseHelper
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.mainmenu.data.db.model.AgentData
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.data.db.model.AppliedLoyaltyCampaignInfo
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.payment.data.db.model.DetailMenuModifier
import ru.altevel.payment.data.db.model.DetailService

class OrderDetailItemVM : Serializable {
    /**
     * A fresh random id is assigned on every construction and takes part in equals, so two
     * separately built items with identical data are still unequal.
     */
    val id: UUID = UUID.randomUUID()
    private var _name: String? = null

    // Names longer than 128 characters are truncated on read
    var name: String?
        get() = if ((_name?.length ?: 0) > 128) {
            _name?.substring(0, 128)
        } else _name
        set(value) {
            _name = value
        }
    var menuName: String? = null
    var variationName: String? = null
    var type: ViewModelType? = null
    var imgUrl: String? = null
    var imageUrl: String? = null
    var categoryColor = 0
    var parentCategoryColor = 0
    var price: BigDecimal = BigDecimal.ZERO
    var quantity: BigDecimal = BigDecimal.ZERO
    var productUnitType: ProductUnitType? = null
    var menuProductId: UUID? = null
    var productVariationId: UUID? = null
    var productUnitId: UUID? = null
    /**
     * Callers always read a non-null value, with an empty string when none was set.
     */
    var productUnitShortName: String? = null
        get() = field ?: ""
    var discount: Discount? = null
    var productVariationPrice: BigDecimal? = null
    var menuModifiersVM: ArrayList<MenuModifierVM> = ArrayList()
    /**
     * Nullable and defaulted to an empty list, so callers must handle both null and empty.
     */
    var appliedLoyaltyCampaignIds: ArrayList<AppliedLoyaltyCampaignInfo>? = ArrayList()
    var alcoholStamps: ArrayList<String>? = ArrayList()
    var isGift = false
    var serviceId: UUID? = null
    var markingData: MutableList<MarkingData> = ArrayList()
    var markingDataStatuses: MutableList<DataMatrixStatus> = ArrayList()
    var agentType: AgentType? = null
    var agentData: AgentData? = null
    var supplierId: UUID? = null
    var supplierInn: String? = null
    var supplierPhoneNumber: String? = null
    var supplierName: String? = null
    var positionNumber: Int? = null
    var isMarked = false
    var taxSection: Byte = 0
    var isExcise = false
    var customPaymentAmount: BigDecimal? = null
    var paymentMethod: PaymentMethod? = null
    var productType: ProductType? = null
    var paymentObjectType: PaymentObjectType? = null
    var stCode: Byte? = null
    var customRefundPrice: BigDecimal? = null
    var packCount: BigDecimal? = null

    enum class ViewModelType {
        product, service
    }

    enum class ProductUnitType {
        weight, decimal, peace
    }

    /**
     * The name is never filled from the model and stays null until assigned; price stays null when
     * the model's price is null.
     */
    class MenuModifierVM(model: DetailMenuModifier) : Serializable {
        var name: String? = null
        var id: UUID? = model.menuModifierId
        var productUnitId: UUID? = model.productUnitId
        var menuModifierGroupId: UUID? = model.menuModifierGroupId
        var price: BigDecimal? = null

        init {
            if (model.price != null) {
                price = model.price
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as MenuModifierVM

            if (id != other.id) return false
            if (name == null) {
                if (other.name != null) return false
            } else if (name != other.name) return false
            if (price == null) {
                if (other.price != null) return false
            } else if (price != other.price) return false
            if (productUnitId == null) {
                if (other.productUnitId != null) return false
            } else if (productUnitId != other.productUnitId) return false
            return menuModifierGroupId == other.menuModifierGroupId
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (price?.hashCode() ?: 0)
            result = 31 * result + (productUnitId?.hashCode() ?: 0)
            result = 31 * result + (menuModifierGroupId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MenuModifierVM{" +
                    "id=" + id +
                    ", name='" + name + '\''.toString() +
                    ", price=" + price +
                    ", productUnitId=" + productUnitId +
                    ", menuModifierGroupId=" + menuModifierGroupId +
                    '}'
        }

        companion object {
            /**
             * Pins the serialized form, which copyItem relies on through the enclosing item.
             */
            private const val serialVersionUID = 8505574139632983601L
        }
    }

    /**
     * Compares the raw _name rather than the truncated getter, so names that differ only after 128
     * characters are unequal. Modifiers are compared only by id and in list order.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other === this) {
            return true
        }

        if (other is OrderDetailItemVM) {
            val builder = EqualsBuilder().append(id, other.id)
                .append(type, other.type)
                .append(price, other.price)
                .append(productUnitId, other.productUnitId)
                .append(productVariationId, other.productVariationId)
                .append(serviceId, other.serviceId)
                .append(_name, other._name)

            if (!builder.isEquals) {
                return false
            }

            // The modifier list counts as part of identity: the same modifier ids in a different
            // order make two items unequal.
            if (menuModifiersVM.size != other.menuModifiersVM.size) {
                return false
            }
            for (i in menuModifiersVM.indices) {
                if (menuModifiersVM[i].id != other.menuModifiersVM[i].id) {
                    return false
                }
            }

            return true
        }

        return false
    }

    /**
     * Uses only the unit, variation and service ids plus the modifier list's own hash. These are a
     * subset of what equals checks, so equal items share a hash.
     */
    override fun hashCode(): Int {
        var hashResult = productUnitId?.hashCode() ?: 0
        hashResult = 31 * hashResult + (productVariationId?.hashCode() ?: 0)

        hashResult = 31 * hashResult + menuModifiersVM.hashCode()
        hashResult = 31 * hashResult + (serviceId?.hashCode() ?: 0)
        return hashResult
    }

    val fullPrice: BigDecimal
        get() {
            // Starts at zero so that a credit-type method with no custom amount falls back to zero
            // instead of a computed total.
            var result: BigDecimal? = BigDecimal.ZERO
            var modifierPrice = BigDecimal.ZERO
            val discountValue = discount?.discountValue ?: BigDecimal.ZERO

            // Modifier prices are added once per item before multiplying by quantity, so they
            // scale with quantity like the base price.
            for (modifier in menuModifiersVM) {
                modifierPrice = modifierPrice.add(modifier.price)
            }

            when (paymentMethod) {
                // With these methods the line shows exactly the custom amount and ignores price
                // and discount. If customPaymentAmount is null, result stays null and
                // requireNonNull below throws.
                PaymentMethod.PREPAYMENT,
                PaymentMethod.FULL_PREPAYMENT,
                -> result = customPaymentAmount
                PaymentMethod.CREDIT,
                PaymentMethod.CREDIT_PAYMENT,
                PaymentMethod.PARTIAL_PAYMENT,
                -> {
                    if (customPaymentAmount != null) {
                        result = customPaymentAmount
                    }
                }
                // Example: price 100, one modifier at 20, quantity 2, discount 30 gives
                // (100+20)*2-30 = 210. With a custom amount of 50 already paid, the result becomes
                // 160.
                PaymentMethod.FULL_PAYMENT -> result =
                    if (customPaymentAmount != null && customPaymentAmount !== BigDecimal.ZERO) {
                        getTotalPrice(modifierPrice).subtract(discountValue)
                            .subtract(customPaymentAmount)
                    } else {
                        getTotalPrice(modifierPrice).subtract(discountValue)
                    }
                else -> result = getTotalPrice(modifierPrice).subtract(discountValue)
            }

            // A gift is forced to zero after the method-specific logic, so even a prepayment
            // custom amount is discarded.
            if (isGift) {
                result = BigDecimal.ZERO
            }

            // Clamps negatives to zero. For example, a discount of 300 on a 240 total would give
            // -60 and returns 0.
            return if (Objects.requireNonNull(result)!!
                    .compareTo(BigDecimal.ZERO) < 0
            ) {
                BigDecimal.ZERO

            } else {
                result!!
            }
        }

    /**
     * Returns zero for gifts regardless of price. Otherwise the unit price comes from
     * priceToShowForOneItem, so a non-zero refund price replaces the stored price.
     */
    fun getTotalPrice(modifierPrice: BigDecimal): BigDecimal {
        return if (isGift) {
            BigDecimal.ZERO
        } else {
            priceToShowForOneItem!!.add(modifierPrice).multiply(quantity)
        }
    }

    /**
     * compareTo treats 0 and 0.00 alike, so any zero refund price falls back to price. For
     * example, a refund price of 80 against a price of 100 yields 80.
     */
    val priceToShowForOneItem: BigDecimal? get() =
        if (customRefundPrice != null && customRefundPrice!!.compareTo(BigDecimal.ZERO) != 0) {
            customRefundPrice
        } else {
            price
        }


    /**
     * Because && binds tighter than ||, FULL_PAYMENT counts as prepayment only when a non-zero
     * custom amount is present. PREPAYMENT and FULL_PREPAYMENT always count.
     */
    val isPrepayment: Boolean
        get() = paymentMethod == PaymentMethod.PREPAYMENT
                || paymentMethod == PaymentMethod.FULL_PREPAYMENT
                || paymentMethod == PaymentMethod.FULL_PAYMENT
                && refundCustomPaymentAmount.compareTo(BigDecimal.ZERO) != 0

    val isCredit: Boolean
        get() = (paymentMethod == PaymentMethod.CREDIT_PAYMENT
                || paymentMethod == PaymentMethod.CREDIT)
                || paymentMethod == PaymentMethod.PARTIAL_PAYMENT

    /**
     * Replaces a null custom amount with zero so comparisons and the DetailService mapping never
     * see null.
     */
    val refundCustomPaymentAmount: BigDecimal
        get() = if (customPaymentAmount == null) BigDecimal.ZERO else customPaymentAmount!!

    /**
     * Only the first stamp is checked to decide whether the item is excise.
     */
    fun hasAlcoholStamps(): Boolean {
        return if (alcoholStamps == null || alcoholStamps!!.isEmpty()) {
            false
        } else ExciseHelper.isExciseType(alcoholStamps!![0])
    }

    fun hasDataMatrix(): Boolean {
        return markingData.isNotEmpty()
    }

    /**
     * True for a marked item whose variation id is the nil UUID and that has no marking data
     * collected yet.
     */
    val isProductTypeUnspecified: Boolean
        get() = productVariationId == UuidUtil.NIL_UUID
                && isMarked
                && markingData.isEmpty()

    /**
     * True only for a product line with no menu product, no unit, and either no variation or the
     * nil-UUID variation. Service lines never qualify.
     */
    val isFreePrice: Boolean
        get() = (productVariationId == null
                || productVariationId == UuidUtil.NIL_UUID)
                && menuProductId == null
                && productUnitId == null
                && type == ViewModelType.product

    /**
     * Requires all three: the item is marked, the product type reports itself packable (a null
     * type counts as not packable), and packCount is set.
     */
    val isPacked get() = isMarked && (productType?.packable ?: false) && packCount != null
    val isMarkedWeightMilk get() = productUnitType == ProductUnitType.weight && productType == ProductType.MILK && isMarked
    /**
     * Compares the unit short name to a fixed literal, and a missing unit name reads as an empty
     * string here.
     */
    val isBeerInLitres get() = productType == ProductType.BEER && productUnitShortName == "л"

    companion object {
        private const val serialVersionUID = 8505577977837583610L
        /**
         * Builds a service-type line. The specialist id is stored in productVariationId, and
         * quantity, price and specialist id pass through orZero. The name goes through the setter,
         * so reads are truncated.
         */
        fun convertFromModel(detailService: DetailService): OrderDetailItemVM {
            val model = OrderDetailItemVM()
            model.positionNumber = detailService.positionNumber
            model.serviceId = detailService.serviceId
            model.productUnitId = detailService.productUnitId
            model.menuProductId = detailService.menuServiceId
            model.type = ViewModelType.service
            model.name = detailService.variationName
            model.quantity = detailService.quantity.orZero()
            model.discount = detailService.discount
            model.price = detailService.salePrice.orZero()
            model.taxSection = detailService.serviceVariationTaxSection
            model.productVariationId = detailService.specialistId.orZero()
            model.agentType = detailService.agentType
            model.supplierId = detailService.supplierId
            model.supplierName = detailService.supplierName
            model.supplierInn = detailService.supplierInn
            model.supplierPhoneNumber = detailService.supplierPhoneNumber
            model.customPaymentAmount = detailService.customPaymentAmount
            model.paymentMethod = detailService.paymentMethod
            model.stCode = detailService.serviceStCode
            return model
        }

        /**
         * Reverses convertFromModel, reading productVariationId back as specialistId. Because of
         * the derived getters, the name is written truncated, the sale price becomes the refund
         * price when that is non-zero, and a null custom amount becomes zero.
         */
        fun toDetailService(itemVM: OrderDetailItemVM): DetailService {
            val service = DetailService()
            service.positionNumber = itemVM.positionNumber
            service.serviceId = itemVM.serviceId
            service.productUnitId = itemVM.productUnitId
            service.menuServiceId = itemVM.menuProductId
            service.variationName = itemVM.name
            service.quantity = itemVM.quantity
            service.discount = itemVM.discount
            service.salePrice = itemVM.priceToShowForOneItem
            service.serviceVariationTaxSection = itemVM.taxSection
            service.specialistId = itemVM.productVariationId
            service.agentType = itemVM.agentType
            service.supplierId = itemVM.supplierId
            service.supplierInn = itemVM.supplierInn
            service.supplierName = itemVM.supplierName
            service.supplierPhoneNumber = itemVM.supplierPhoneNumber
            service.customPaymentAmount = itemVM.refundCustomPaymentAmount
            service.paymentMethod = itemVM.paymentMethod
            service.serviceStCode = itemVM.stCode
            return service
        }

        /**
         * Produces an independent copy through serialization rather than a field-by-field clone,
         * so nested lists and modifiers are duplicated too. Any non-serializable field value would
         * break it.
         */
        fun copyItem(originalItem: OrderDetailItemVM): OrderDetailItemVM {
            return ObjectUtil.deepCopy(originalItem as Serializable)!! as OrderDetailItemVM
        }
    }
}
