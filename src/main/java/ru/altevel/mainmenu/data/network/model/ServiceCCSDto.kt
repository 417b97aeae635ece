/*
 * Describes a service record exchanged as network JSON: its id, deletion flag, name, code,
 * duration, nested expertise, tax and price objects, supplier details, tax strings and owning
 * menu. Gson maps each JSON key through its SerializedName, and Jackson skips properties the class
 * does not declare.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID
import ru.zenlalio.print.lib.data.model.AgentType
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.mainmenu.data.db.model.TaxationType

/**
 * As a data class, two instances are equal when every constructor field matches, and copy() can
 * change single fields. The JSON key "menu" fills menuId, and tax and menuId are var, so both can
 * be reassigned after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ServiceCCSDto(
    @SerializedName("id") val id: UUID,
    @SerializedName("isDeleted") val isDeleted: Boolean = false,
    @SerializedName("name") val name: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("expertise") val expertise: ExpertiseCCSDto? = null,
    @SerializedName("tax") var tax: ProductVariationTaxValueCCSDto? = null,
    @SerializedName("price") val price: PriceCCSDto? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("taxationSystem") val taxationSystem: TaxationType? = null,
    @SerializedName("supplierId") val supplierId: UUID? = null,
    @SerializedName("agentType") val agentType: AgentType? = null,
    @SerializedName("supplierInn") val supplierInn: String? = null,
    @SerializedName("supplierPhoneNumber") val supplierPhoneNumber: String? = null,
    @SerializedName("supplierName") val supplierName: String? = null,
    @SerializedName("productUnitId") val productUnitId: UUID? = null,
    @SerializedName("cashSalesTax") val cashSalesTax: String? = null,
    @SerializedName("cashlessSalesTax") val cashlessSalesTax: String? = null,
    @SerializedName("extProductId") val extProductId: String? = null,
    @SerializedName("menu") var menuId: InnerEntityIdDto? = null,
)
