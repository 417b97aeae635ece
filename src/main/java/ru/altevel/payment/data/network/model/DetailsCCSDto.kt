/*
 * Describes one line item of a payment for JSON exchange through Gson's SerializedName mapping:
 * product and variation identifiers, quantity, prices, discount, loyalty campaigns, modifiers,
 * marking data and fiscal payment attributes. Every constructor parameter has a default, so Kotlin
 * also generates a no-argument constructor. Gson can use that constructor, so fields missing from
 * the JSON keep their defaults.
 */
package ru.altevel.payment.data.network.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID
import ru.zenlalio.print.lib.data.network.model.PaymentMethodCCSDto
import ru.zenlalio.print.lib.data.network.model.PaymentObjectTypeCCSDto
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.mainmenu.data.network.model.MarkingDataCCSDto
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.order.data.network.model.AppliedLoyaltyCampaignInfoCCSDto

/**
 * This is a plain class rather than a data class, so equality and hashing go by identity and there
 * is no copy method. Every property except positionNumber is mutable, so callers may fill in or
 * adjust an instance after it is built. The payment fields start as full payment, a zero custom
 * amount and a commodity object type. isGift, isMarked and isExcise start false, and
 * productVariationTaxSection starts at zero.
 */
class DetailsCCSDto(
        @SerializedName("appliedLoyaltyCampaignIds")
        var appliedLoyaltyCampaignIds: ArrayList<AppliedLoyaltyCampaignInfoCCSDto>? = null,
        @SerializedName("alcoholStamps")
        var alcoholStamps: List<String>? = null,
        @SerializedName("quantity")
        var quantity: BigDecimal? = null,
        @SerializedName("productVariationId")
        var productVariationId: UUID? = null,
        @SerializedName("salePrice")
        var salePrice: PriceCCSDto? = null,
        @SerializedName("customProductName")
        var customProductName: String? = null,
        @SerializedName("isGift")
        var isGift: Boolean = false,
        @SerializedName("discount")
        var discount: Discount? = null,
        @SerializedName("menuModifiers")
        var menuModifiers: List<DetailMenuModifierCCSDto> = emptyList(),
        @SerializedName("productVariationPrice")
        var productVariationPrice: PriceCCSDto? = null,
        @SerializedName("productUnitId")
        var productUnitId: UUID? = null,
        @SerializedName("menuProductId")
        var menuProductId: UUID? = null,
        @SerializedName("menuName")
        var menuName: String? = null,
        @SerializedName("variationName")
        var variationName: String? = null,
        @SerializedName("productVariationTaxSection")
        var productVariationTaxSection: Byte = 0,
        @SerializedName("markingData")
        var markingData: List<MarkingDataCCSDto> = emptyList(),
        @SerializedName("paymentType")
        var paymentType: PaymentMethodCCSDto? = PaymentMethodCCSDto.FULL_PAYMENT,
        @SerializedName("customPaymentAmount")
        var customPaymentAmount: BigDecimal? = BigDecimal.ZERO,
        @SerializedName("paymentObjectType")
        var paymentObjectType: PaymentObjectTypeCCSDto? = PaymentObjectTypeCCSDto.COMMODITY,
        @SerializedName("productVariationStCode")
        var productVariationStCode: Byte? = null,
        @SerializedName("isMarked")
        var isMarked: Boolean = false,
        @SerializedName("isExcise")
        var isExcise: Boolean = false,
        @SerializedName("positionNumber")
        val positionNumber: Int? = null,
        @SerializedName("packCount")
        var packCount: BigDecimal? = null
)
