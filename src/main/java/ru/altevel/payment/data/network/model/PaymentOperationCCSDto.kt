/*
 * Holds one payment operation as a data class for the network layer, with each property mapped to
 * a JSON key of the same name for Gson and for Jackson. It contains no logic, so the class is only
 * populated from JSON or built directly in Kotlin, then read or mutated field by field. The id,
 * deletion flag, company and sell point are read-only after construction, but most other fields
 * are `var`, so other code can fill them in after the object exists.
 */
package ru.altevel.payment.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.maindata.order.TradingType
import ru.altevel.maindata.payment.PaymentOperationType
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.order.data.db.model.OrderSign
import ru.altevel.order.data.network.model.OrderCCSDto
import java.math.BigDecimal
import java.util.UUID

/**
 * Jackson skips JSON keys that have no matching property instead of failing, so extra server
 * fields do not break parsing. When Kotlin code calls the constructor, it must pass id, isDeleted,
 * deviceId, creator, companyId and sellPointId, because only these have no default. Every omitted
 * nullable field becomes null, numeric fields become 0, flags become false, and readerType becomes
 * NotSpecified. As a data class, equals, hashCode and copy cover every constructor property, so
 * changing a `var` after the object is put in a hash-based collection changes its hash.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentOperationCCSDto(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("loyaltyCardNumber")
    var loyaltyCardNumber: String? = null,
    @SerializedName("operationDate")
    var operationDate: Long = 0,
    @SerializedName("fiscalRecords")
    var fiscalRecords: Boolean = false,
    @SerializedName("sum")
    var sum: PriceCCSDto? = null,
    @SerializedName("type")
    var type: PaymentOperationType? = null,
    @SerializedName("deviceId")
    var deviceId: UUID,
    @SerializedName("transactionMethod")
    var transactionMethod: TransactionMethod? = null,
    @SerializedName("paymentScriptId")
    var paymentScriptId: UUID? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("extId")
    var extId: Long = 0,
    @SerializedName("fiscalBalance")
    var fiscalBalance: BigDecimal? = null,
    @SerializedName("order")
    var order: OrderCCSDto? = null,
    @SerializedName("creator")
    var creator: InnerEntityIdDto,
    @SerializedName("kassaRecords")
    var kassaRecords: Boolean = false,
    @SerializedName("loyaltyCardId")
    var loyaltyCardId: UUID? = null,
    @SerializedName("clientId")
    var clientId: UUID? = null,
    @SerializedName("totalBalance")
    var totalBalance: BigDecimal? = null,
    @SerializedName("orderDetails")
    var orderDetails: OrderDetailsCCSDto? = null,
    @SerializedName("createdDate")
    var createdDate: Long = 0,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("bonusMinus")
    var bonusMinus: String? = null,
    @SerializedName("originalOperationId")
    var originalOperationId: UUID? = null,
    @SerializedName("rrn")
    var rrn: String? = null,
    @SerializedName("cardMask")
    var cardMask: String? = null,
    @SerializedName("paymentTransactionId")
    var paymentTransactionId: String? = null,
    @SerializedName("readerType")
    var readerType: ReaderType? = ReaderType.NotSpecified,
    @SerializedName("shiftId")
    var shiftId: UUID? = null,
    @SerializedName("egaisUrl")
    var egaisUrl: String? = null,
    @SerializedName("egaisSign")
    var egaisSign: String? = null,
    @SerializedName("fiscalDocumentSign")
    var fiscalDocumentSign: String? = null,
    @SerializedName("fiscalDocumentNumber")
    var fiscalDocumentNumber: String? = null,
    @SerializedName("taxationSystem")
    var taxationSystem: TaxationType? = null,
    @SerializedName("customerNumber")
    var customerNumber: Int? = null,
    @SerializedName("tradingType")
    var tradingType: TradingType? = null,
    @SerializedName("transportTicketSerial")
    var transportTicketSerial: String? = null,
    @SerializedName("transportTicketNumber")
    var transportTicketNumber: String? = null,
    @SerializedName("transportRouteId")
    var transportRouteId: UUID? = null,
    @SerializedName("transportNumber")
    var transportNumber: String? = null,
    @SerializedName("companyId")
    val companyId: String,
    @SerializedName("sellPointId")
    val sellPointId: UUID,

    @SerializedName("orderSign")
    val orderSign: OrderSign? = null,
    @SerializedName("fiscalDocumentDateTime")
    val fiscalDocumentDateTime: String? = null,
)
