/*
 * Models one service line of an order as sent to or read from the remote service. Gson maps each
 * field by its SerializedName key, and the Jackson annotation makes it skip JSON properties the
 * class does not declare instead of failing. The linked order, service, appointment and specialist
 * are held only as InnerEntityIdDto references, not as embedded objects.
 */
package ru.altevel.order.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.UUID

import ru.zenlalio.print.lib.data.network.model.PaymentMethodCCSDto
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.loyalty.data.network.model.DiscountCCSDto
import ru.altevel.mainmenu.data.network.model.PriceCCSDto

/**
 * Only id, isDeleted, name, isBonus, the campaign list, deviceId and sellPointId are non-null. Of
 * these, only isDeleted has a default, which is false. deviceId and sellPointId are var, so they
 * can be reassigned after construction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderItemServiceCCSDto(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("quantity")
    val quantity: BigDecimal?,
    @SerializedName("order")
    val order: InnerEntityIdDto?,
    @SerializedName("service")
    val service: InnerEntityIdDto?,
    @SerializedName("appointment")
    val appointment: InnerEntityIdDto?,
    @SerializedName("specialist")
    val specialist: InnerEntityIdDto?,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: PriceCCSDto?,
    @SerializedName("discount")
    val discount: DiscountCCSDto?,
    @SerializedName("manualDiscount")
    val manualDiscount: DiscountCCSDto?,
    @SerializedName("isBonus")
    val isBonus: Boolean,
    @SerializedName("appliedLoyaltyCampaignIds")
    val appliedLoyaltyCampaignIds: List<AppliedLoyaltyCampaignInfoCCSDto>,
    @SerializedName("paymentType")
    val paymentType: PaymentMethodCCSDto?,
    @SerializedName("customPaymentAmount")
    val customPaymentAmount: BigDecimal?,
    @SerializedName("deviceId")
    var deviceId: UUID,
    @SerializedName("sellPointId")
    var sellPointId: UUID,
)
