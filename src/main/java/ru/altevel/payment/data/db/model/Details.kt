/*
 * Details is one order line item that Gson reads and writes under the SerializedName keys and that
 * Java serialization can also store. It fills the AbstractDetails and AlcoholItem contracts,
 * mapping the AlcoholItem getters onto its own fields. It adds small predicates over payment
 * method, marking, product type and order type. Each predicate reads only the item's current
 * mutable fields.
 */
package ru.altevel.payment.data.db.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.print.lib.data.model.AgentType
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.utils.extensions.isNullOrZero
import ru.altevel.egais.domain.model.AlcoholItem
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.mainmenu.data.db.model.AgentData
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.data.db.model.AppliedLoyaltyCampaignInfo
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.OrderSign
import ru.altevel.order.data.db.model.OrderType

/**
 * A fresh instance starts with paymentMethod FULL_PAYMENT and customPaymentAmount ZERO, so
 * isOffsetOfAdvance is false until both are changed.
 */
data class Details(

    @SerializedName("appliedLoyaltyCampaignIds")
    var appliedLoyaltyCampaignIds: ArrayList<AppliedLoyaltyCampaignInfo>? = null,

    @SerializedName("alcoholStamps")
    var alcoholStampsArray: ArrayList<String>? = null,

    @SerializedName("quantity")
    override var quantity: BigDecimal? = null,

    @SerializedName("productVariationId")
    override var productVariationId: UUID? = null,

    @SerializedName("salePrice")
    override var salePrice: BigDecimal? = null,

    @SerializedName("customProductName")
    var customProductName: String? = null,

    @SerializedName("isGift")
    override var isGift: Boolean = false,

    @SerializedName("discount")
    override var discount: Discount? = null,

    @SerializedName("menuModifiers")
    override var menuModifiers: ArrayList<DetailMenuModifier> = ArrayList(),

    @SerializedName("productVariationPrice")
    var productVariationPrice: BigDecimal? = null,

    @SerializedName("productUnitId")
    var productUnitId: UUID? = null,

    @SerializedName("menuProductId")
    var menuProductId: UUID? = null,

    @SerializedName("menuName")
    var menuName: String? = null,

    @SerializedName("variationName")
    var variationName: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("parentCategoryColor")
    var parentCategoryColor: Int = 0,

    @SerializedName("productVariationTaxSection")
    var productVariationTaxSection: Byte = 0,

    @SerializedName("productType")
    var productType: ProductType? = null,

    @SerializedName("supplierId")
    var supplierId: UUID? = null,

    @SerializedName("agentData")
    var agentData: AgentData? = null,

    @SerializedName("agentType")
    var agentType: AgentType? = null,

    @SerializedName("supplierInn")
    var supplierInn: String? = null,

    @SerializedName("supplierPhoneNumber")
    var supplierPhoneNumber: String? = null,

    @SerializedName("supplierName")
    var supplierName: String? = null,

    @SerializedName(PAYMENT_METHOD_KEY)
    override var paymentMethod: PaymentMethod? = PaymentMethod.FULL_PAYMENT,

    @SerializedName(CUSTOM_PAYMENT_AMOUNT_KEY)
    override var customPaymentAmount: BigDecimal? = BigDecimal.ZERO,

    /**
     * номер позиции в чеке
     */
    @SerializedName("positionNumber")
    var positionNumber: Int? = null,

    override var fullSalePriceForCredit: BigDecimal? = null,

    var paymentObjectType: PaymentObjectType? = null,

    var productVariationStCode: Byte? = null,

    @SerializedName("markingData")
    var markingData: ArrayList<MarkingData> = ArrayList(),

    @SerializedName("markingDataStatuses")
    var markingDataStatuses: ArrayList<DataMatrixStatus>? = ArrayList(),

    @SerializedName("isMarked")
    var isMarked: Boolean = false,

    @SerializedName("isExcise")
    var isExcise: Boolean = false,

    @SerializedName("packCount")
    var packCount: BigDecimal? = null,

    @SerializedName("orderType")
    var orderType: OrderType? = null,

    @SerializedName("unitPrice")
    var unitPrice: BigDecimal? = null,

    @SerializedName("productUnit")
    var productUnit: String? = null,

    ) : AbstractDetails(), AlcoholItem, Serializable {

    // The JSON key "alcoholStamps" maps to alcoholStampsArray, and this getter returns that same
    // list.
    override val alcoholStamps: ArrayList<String>? get() = alcoholStampsArray
    // Only customProductName is returned, so itemName is null when no custom name is set, even if
    // menuName or variationName are filled.
    override val itemName: String? get() = customProductName
    // The AlcoholItem price is the line's salePrice, not productVariationPrice or unitPrice.
    override val priceValue: BigDecimal? get() = salePrice

    companion object {
        /**
         * These keys are passed to SerializedName on the constructor parameters.
         */
        private const val CUSTOM_PAYMENT_AMOUNT_KEY = "customPaymentAmount"
        /**
         * paymentMethod is written under the key "paymentType", not under its property name.
         */
        private const val PAYMENT_METHOD_KEY = "paymentType"

        /**
         * Changing this value stops Java serialization from reading Details instances stored with
         * the old value.
         */
        const val serialVersionUID: Long = 3103175609120868017L
    }

    // Both conditions must hold. For example, ADVANCE with a customPaymentAmount of 100 gives
    // true, and ADVANCE with the default ZERO gives false.
    fun isOffsetOfAdvance() = paymentMethod == PaymentMethod.ADVANCE && !customPaymentAmount.isNullOrZero()

    // A marked item with a null packCount gives true, unless isBeerInLitres holds for the given
    // markingData, which gives false.
    fun needToSetMarkingDataSold(markingData: MarkingData) =
        !isBeerInLitres(markingData) && packCount == null && isMarked

    // units must match the literal exactly, and any other productType gives false.
    fun isBeerInLitres(markingData: MarkingData) =
        productType == ProductType.BEER && markingData.units == "л"

    // A null productVariationId gives false, because only an id equal to UUID(0, 0) counts.
    val isFreePriceDetails get() = productVariationId == UUID(0, 0)

    // Either test is enough, and a null orderType makes both sides null, which gives false.
    val isPvzDetails: Boolean get() =
        orderType?.orderSign == OrderSign.PICKUP || orderType?.name == "ПВЗ"
}
