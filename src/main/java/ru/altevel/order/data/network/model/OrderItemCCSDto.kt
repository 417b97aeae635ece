/*
 * Describes one order line as exchanged over the network: its id, the order, product, category and
 * variation it points to by inner entity ids, and its quantity, price, discounts, modifiers,
 * loyalty campaigns, marking and payment data. Every @SerializedName key equals its property name,
 * so the JSON keys stay the same whether Gson or Jackson handles the object. The last five
 * properties are var, so device, sell point, marking flags and pack count can be changed after the
 * object is built.
 */
package ru.altevel.order.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.UUID

import ru.zenlalio.print.lib.data.network.model.PaymentMethodCCSDto
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.loyalty.data.network.model.DiscountCCSDto
import ru.altevel.mainmenu.data.network.model.MarkingDataCCSDto
import ru.altevel.mainmenu.data.network.model.PriceCCSDto

/**
 * Jackson skips unknown JSON keys instead of failing the read. Only isDeleted has a default,
 * false, which applies when a Kotlin caller omits it. Callers must supply id, discount, isBonus,
 * freePriceTaxSection, deviceId and sellPointId, since these are non-null and have no default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderItemCCSDto(
        @SerializedName("id")
        val id: UUID,
        @SerializedName("isDeleted")
        val isDeleted: Boolean = false,
        @SerializedName("discount")
        val discount: DiscountCCSDto,
        @SerializedName("manualDiscount")
        val manualDiscount: DiscountCCSDto?,
        @SerializedName("order")
        val order: InnerEntityIdDto?,
        @SerializedName("menuProduct")
        val menuProduct: InnerEntityIdDto?,
        @SerializedName("parentCategory")
        val parentCategory: InnerEntityIdDto?,
        @SerializedName("quantity")
        val quantity: BigDecimal?,
        @SerializedName("menuModifiers")
        val menuModifiers: List<MenuModifierAndGroupCCSDto>?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("price")
        val price: PriceCCSDto?,
        @SerializedName("appliedLoyaltyCampaignIds")
        val appliedLoyaltyCampaignIds: List<AppliedLoyaltyCampaignInfoCCSDto>?,
        @SerializedName("productVariation")
        val productVariation: InnerEntityIdDto?,
        @SerializedName("isBonus")
        val isBonus: Boolean,
        @SerializedName("freePriceTaxSection")
        val freePriceTaxSection: Int,
        @SerializedName("alcoholStamps")
        val alcoholStamps: List<String>?,
        @SerializedName("markingData")
        val markingData: List<MarkingDataCCSDto>?,
        @SerializedName("paymentType")
        val paymentType: PaymentMethodCCSDto?,
        @SerializedName("customPaymentAmount")
        val customPaymentAmount: BigDecimal?,
        @SerializedName("deviceId")
        var deviceId: UUID,
        @SerializedName("sellPointId")
        var sellPointId: UUID,
        @SerializedName("isMarked")
        var isMarked: Boolean,
        @SerializedName("isExcise")
        var isExcise: Boolean,
        @SerializedName("packCount")
        var packCount: BigDecimal?,
)
