/*
 * DetailService holds one service line of a payment: names and ids of the menu item, variation,
 * specialist, appointment and parlor, plus price, duration, tax section, quantity, discount,
 * supplier or agent data and how the line is paid. It fills the pricing and payment members that
 * AbstractDetails declares. Gson reads and writes it by the @SerializedName keys, and it is also
 * Java Serializable.
 */
package ru.altevel.payment.data.db.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.print.lib.data.model.AgentType
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.order.data.db.model.AppliedLoyaltyCampaignInfo

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * When Gson builds an instance through it, a key missing from the JSON keeps its default:
 * FULL_PAYMENT for paymentMethod, zero for customPaymentAmount, and null, false or 0 for the other
 * fields.
 */
data class DetailService(
        @SerializedName("menuName")
        var menuName: String? = null,
        @SerializedName("variationName")
        var variationName: String? = null,
        @SerializedName("menuServiceId")
        var menuServiceId: UUID? = null,
        @SerializedName("serviceVariationId")
        var serviceVariationId: UUID? = null,
        @SerializedName("serviceId")
        var serviceId: UUID? = null,
        @SerializedName("specialistId")
        var specialistId: UUID? = null,
        @SerializedName("appointmentId")
        var appointmentId: UUID? = null,
        @SerializedName("parlorId")
        var parlorId: UUID? = null,
        @SerializedName("totalMinutes")
        var totalMinutes: BigDecimal? = null,
        @SerializedName("serviceVariationPrice")
        var serviceVariationPrice: BigDecimal? = null,
        @SerializedName("productUnitId")
        var productUnitId: UUID? = null,
        @SerializedName("serviceVariationTaxSection")
        var serviceVariationTaxSection: Byte = 0,
        @SerializedName("salePrice")
        override var salePrice: BigDecimal? = null,
        @SerializedName("appliedLoyaltyCampaignInfos")
        var appliedLoyaltyCampaignInfos: ArrayList<AppliedLoyaltyCampaignInfo>? = null,
        @SerializedName("gift")
        override var isGift: Boolean = false,
        @SerializedName("discount")
        override var discount: Discount? = null,
        @SerializedName("quantity")
        override var quantity: BigDecimal? = null,
        @SerializedName("customProductName")
        var customProductName: String? = null,
        @SerializedName("supplierId")
        var supplierId: UUID? = null,
        @SerializedName("agentType")
        var agentType: AgentType? = null,
        @SerializedName("supplierInn")
        var supplierInn: String? = null,
        @SerializedName("supplierPhoneNumber")
        var supplierPhoneNumber: String? = null,
        @SerializedName("supplierName")
        var supplierName: String? = null,
        @SerializedName(value = PAYMENT_METHOD_KEY)
        override var paymentMethod: PaymentMethod? = PaymentMethod.FULL_PAYMENT,
        @SerializedName(value = CUSTOM_PAYMENT_AMOUNT_KEY)
        override var customPaymentAmount: BigDecimal? = BigDecimal.ZERO,
        // not serialized
        override var fullSalePriceForCredit: BigDecimal? = null,

        @SerializedName("positionNumber")
        var positionNumber: Int? = null,

        @SerializedName("serviceStCode")
        var serviceStCode: Byte? = null
) : AbstractDetails(), Serializable {

    // Because this is declared in the class body and not in the constructor, it is left out of
    // equals, hashCode, toString and copy. A copy() therefore starts with an empty list.
    override var menuModifiers: ArrayList<DetailMenuModifier> = arrayListOf()

    // A missing discount counts as zero rather than null, so a line with no discount reports 0.
    // Otherwise this returns whatever the Discount holds as its discountValue.
    val discountValue: BigDecimal? get() = if (discount == null) BigDecimal.ZERO else discount!!.discountValue

    companion object {
        /**
         * This fixed value keeps Java-serialized instances readable after class changes that leave
         * it unchanged.
         */
        private const val serialVersionUID = -4870599590370680589
        private const val CUSTOM_PAYMENT_AMOUNT_KEY = "customPaymentAmount"
        /**
         * The payment method is stored under the JSON key "paymentType", not under its property
         * name.
         */
        private const val PAYMENT_METHOD_KEY = "paymentType"
    }

}
