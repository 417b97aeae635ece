/*
 * Describes one product variation as received over the network: price, barcodes, stock remainder,
 * unit, tax value, alcohol details, supplier and agent data, and fiscal tax settings. It holds
 * data only, with JSON names equal to the property names for Gson, and Jackson skips unknown
 * properties. Every field except id and isDeleted carries a default, so only those two must be
 * passed to the constructor.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.UUID

import ru.zenlalio.print.lib.data.model.AgentType
import ru.zenlalio.print.lib.data.network.model.PaymentObjectTypeCCSDto
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.TaxationType

/**
 * The class is plain, not a data class, so instances compare by identity. productType is kept as a
 * raw String that defaults to the name of ProductType.OTHER and is not checked against the enum
 * here, while taxationSystem is typed as TaxationType. vendorCode and isExcise are the only var
 * fields, so they can be changed after the object is built. productUnit holds the nested unit
 * object and productUnitId holds an id; both can be present at once.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ProductVariationCCSDto(
    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("name")
    val name: String? = "",

    @SerializedName("price")
    val price: PriceCCSDto? = PriceCCSDto(),

    @SerializedName("sortOrder")
    val sortOrder: Long? = null,

    @SerializedName("barcodes")
    val barcodes: List<String>? = listOf(),

    @SerializedName("menuProduct")
    val menuProduct: MenuProductCCSDto? = null,

    @SerializedName("remainderQuantity")
    val remainderQuantity: BigDecimal = BigDecimal.ZERO,

    @SerializedName("productUnit")
    val productUnit: ProductUnitCCSDto? = null,

    @SerializedName("productUnitId")
    val productUnitId: UUID? = null,

    @SerializedName("productVariationTaxValue")
    val productVariationTaxValue: ProductVariationTaxValueCCSDto? = null,

    @SerializedName("alcoholDetails")
    val alcoholDetails: AlcoholDetailsCCSDto? = null,

    @SerializedName("vendorCode")
    var vendorCode: String? = null,

    @SerializedName("productType")
    val productType: String = ProductType.OTHER.name,

    @SerializedName("taxationSystem")
    val taxationSystem: TaxationType? = null,

    @SerializedName("supplierId")
    val supplierId: UUID? = null,

    @SerializedName("agentType")
    val agentType: AgentType? = null,

    @SerializedName("supplierInn")
    val supplierInn: String? = null,

    @SerializedName("supplierPhoneNumber")
    val supplierPhoneNumber: String? = null,

    @SerializedName("supplierName")
    val supplierName: String? = null,

    @SerializedName("showOnDevice")
    val showOnDevice: Boolean = true,

    @SerializedName("cashSalesTax")
    val cashSalesTax: String? = null,

    @SerializedName("cashlessSalesTax")
    val cashlessSalesTax: String? = null,

    @SerializedName("taxationCategoryIndex")
    val taxationCategoryIndex: PaymentObjectTypeCCSDto? = null,

    @SerializedName("isMarked")
    val isMarked: Boolean = false,

    @SerializedName("isExcise")
    var isExcise: Boolean = false,

    @SerializedName("extProductId")
    val extProductId: String? = null
)
