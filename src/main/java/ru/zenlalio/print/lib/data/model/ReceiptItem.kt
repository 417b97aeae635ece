/*
 * Holds one receipt position, with its name, price, quantity, amount, VAT and optional fiscal,
 * agent and product-code details, and registers it with BaseEntity under "position". Only
 * workshopUuids and workshopPrintStatus are var, so only they can change after construction; the
 * getters below read them on every access.
 */
package ru.zenlalio.print.lib.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID

/**
 * Nullable parameters without defaults (nomenclatureCode, exciseSum, measurementUnit,
 * additionalAttribute) must still be passed explicitly, even as null.
 */
data class ReceiptItem(
    val paymentObject: PaymentObjectType,
    val name: String,
    val price: BigDecimal,
    val quantity: BigDecimal,
    val amount: BigDecimal,
    val infoDiscountAmount: BigDecimal,
    @SerializedName("tax")
    val tax: VatType,
    val nomenclatureCode: String?,
    val paymentMethod: PaymentMethod = PaymentMethod.FULL_PAYMENT,
    val agentInfo: AgentInfo? = null,
    val supplierInfo: SupplierInfo? = null,
    val department: Int = 0,
    var workshopUuids: List<UUID>? = null,
    var workshopPrintStatus: Int? = null,
    val imcParams: ImcParams? = null,
    val exciseSum: BigDecimal?,
    val countryCode: Int? = null,
    val customsDeclaration: Boolean? = null,
    val measurementUnit: MeasurementUnit?,
    val additionalAttribute: String?,
    val productCodes: Codes? = null,
    val industryInfo: List<IndustryInfo>? = null
) : BaseEntity("position") {

    /**
     * Read-only alias evaluated on every access, so it follows later reassignments of
     * workshopUuids.
     */
    val workshopIds: List<UUID>?
        get() = workshopUuids

    // Print status with a missing value treated as 0
    val workshopPrintStatusOrZero: Int get() = workshopPrintStatus ?: 0
}
