/*
 * Describes one order as exchanged over the network: only id is required, and every other value,
 * from loyalty card and discount to price, status, timestamps and client data, is nullable and
 * defaults to null, so a payload may carry any subset of them. Nested parts of the order reuse
 * DTOs from the loyalty, main-menu and base packages.
 */
package ru.altevel.order.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.loyalty.data.network.model.DiscountCCSDto
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.order.data.db.model.OrderStatus
import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderCCSDto(
    @field:[SerializedName("id")]
    val id: UUID,

    @field:[SerializedName("isDeleted")]
    val isDeleted: Boolean? = null,

    @field:[SerializedName("loyaltyCardNumber")]
    val loyaltyCardNumber: String? = null,

    @field:[SerializedName("loyaltyCardId")]
    val loyaltyCardId: UUID? = null,

    @field:[SerializedName("clientId")]
    val clientId: UUID? = null,

    @field:[SerializedName("discount")]
    val discount: DiscountCCSDto? = null,

    @field:[SerializedName("type")]
    val type: OrderTypeCCSDto? = null,

    @field:[SerializedName("roomId")]
    val roomId: UUID? = null,

    @field:[SerializedName("createdBy")]
    val createdBy: UUID? = null,

    @field:[SerializedName("withDrawReason")]
    val withDrawReason: InnerEntityIdDto? = null,

    @field:[SerializedName("cancelReason")]
    val cancelReason: InnerEntityIdDto? = null,

    @field:[SerializedName("appliedBonusBallsQuantity")]
    val appliedBonusBallsQuantity: Long? = null,

    @field:[SerializedName("time")]
    val time: Long? = null,

    @field:[SerializedName("status")]
    val status: OrderStatus? = null,

    @field:[SerializedName("boardId")]
    val boardId: UUID? = null,

    @field:[SerializedName("price")]
    val price: PriceCCSDto? = null,

    @field:[SerializedName("comment")]
    val comment: String? = null,

    @field:[SerializedName("selectedCampaigns")]
    val selectedCampaigns: ArrayList<UUID>? = null,

    @field:[SerializedName("createdDate")]
    val createdDate: Long? = null,

    @field:[SerializedName("manualDiscount")]
    val manualDiscount: Boolean? = null,

    @field:[SerializedName("priceWithoutDiscount")]
    val priceWithoutDiscount: PriceCCSDto? = null,

    @field:[SerializedName("sellPointId")]
    var sellPointId: UUID? = null,

    @field:[SerializedName("deviceId")]
    var deviceId: UUID? = null,

    @field:[SerializedName("number")]
    var number: String? = null,

    @field:[SerializedName("taxationSystem")]
    var taxationSystem: TaxationType? = null,

    @field:[SerializedName("clientData")]
    var clientData: ClientDataCCSDto? = null
)
