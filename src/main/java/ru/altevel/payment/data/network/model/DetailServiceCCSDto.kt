/*
 * Describes one line item of a payment detail in the shape Gson reads and writes. Each property is
 * bound to a JSON key by @SerializedName, so renaming a Kotlin property leaves the wire format
 * unchanged. Price objects, loyalty campaign infos, the database Discount entity and the payment
 * method type are nested as they are, so their own serialized shapes become part of this JSON.
 */
package ru.altevel.payment.data.network.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.print.lib.data.network.model.PaymentMethodCCSDto
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.order.data.network.model.AppliedLoyaltyCampaignInfoCCSDto

/**
 * Every property except gift and the two tax sections is nullable, so absent keys arrive as null.
 * The class has no no-argument constructor, so unless an InstanceCreator is registered, Gson
 * builds it without running the constructor or Kotlin's null checks. A missing gift then reads
 * false and a missing tax section reads 0. Money, minutes and quantity use BigDecimal to keep
 * their decimal digits. Data class equality compares BigDecimal together with its scale, so
 * quantities of 1.0 and 1.00 make two otherwise identical items unequal.
 */
data class DetailServiceCCSDto(
    /**
     * Название услуги.
     * */
    @SerializedName("menuName")
    val menuName: String?,
    /**
     * Название позиции для печати на чеке.
     * */
    @SerializedName("variationName")
    val variationName: String?,
    /**
     * Идентификатор позиции меню.
     * */
    @SerializedName("menuServiceId")
    val menuServiceId: UUID?,
    /**
     * Идентификатор позиции на вкладке "Цены и скидки".
     * */
    @SerializedName("serviceVariationId")
    val serviceVariationId: UUID?,
    /**
     * Идентификатор услуги в услугах сети.
     * */
    @SerializedName("serviceId")
    val serviceId: UUID?,
    /**
     * Идентификатор специалиста, на которого записана услуга.
     * */
    @SerializedName("specialistId")
    val specialistId: UUID?,
    /**
     * Идентификатор записи из приложения.
     * */
    @SerializedName("appointmentId")
    val appointmentId: UUID?,
    /**
     * Идентификатор поставщика, которому принадлежит услуга.
     * */
    @SerializedName("parlorId")
    val parlorId: UUID?,
    /**
     * Итоговое количество минут, отведенное на услугу.
     * */
    @SerializedName("totalMinutes")
    val totalMinutes: BigDecimal?,
    /**
     * Цена позиции.
     * */
    @SerializedName("serviceVariationPrice")
    val serviceVariationPrice: PriceCCSDto?,
    /**
     * Номер секции налогов для позиции.
     * */
    @SerializedName("serviceVariationTaxSection")
    val serviceVariationTaxSection: Byte,
    /**
     * Цена товара с учетом скидки.
     * */
    @SerializedName("salePrice")
    val salePrice: PriceCCSDto?,
    /**
     * Массив с информацией о примененных кампаниях лояльности.
     * */
    @SerializedName("appliedLoyaltyCampaignInfos")
    val appliedLoyaltyCampaignInfos: List<AppliedLoyaltyCampaignInfoCCSDto>?,
    /**
     * Признак подарочной позиции.
     * */
    @SerializedName("gift")
    val gift: Boolean,
    /**
     * Объект скидки.
     * */
    @SerializedName("discount")
    val discount: Discount?,
    /**
     * Количество единиц позиции.
     * */
    @SerializedName("quantity")
    val quantity: BigDecimal?,
    /**
     * Наименование нетоварной позиции.
     * */
    @SerializedName("customProductName")
    val customProductName: String?,
    /**
     * Способ расчета (оплаты) по позиции.
     * */
    @SerializedName("paymentType")
    val paymentType: PaymentMethodCCSDto?,
    /**
     * Сумма для нетоварной позиции с произвольной суммой.
     * */
    @SerializedName("customPaymentAmount")
    val customPaymentAmount: BigDecimal?,
    /**
     * Номер секции налогов для товарной позиции.
     * */
    @SerializedName("productVariationTaxSection")
    val productVariationTaxSection: Byte,
    /**
     * Единица измерения из справочника.
     * */
    @SerializedName("productUnitId")
    val productUnitId: UUID?,
    /**
     * Номер позиции.
     * */
    @SerializedName("positionNumber")
    val positionNumber: Int?,
    /**
     * Код ставки позиции.
     * */
    @SerializedName("serviceVariationStCode")
    val serviceVariationStCode: Byte?
)
