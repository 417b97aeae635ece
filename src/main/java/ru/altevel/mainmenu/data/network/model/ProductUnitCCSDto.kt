/*
 * Describes a product unit received from the network: an id, a deletion flag, an optional short
 * name and an optional ProductUnit type.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID
import ru.altevel.mainmenu.data.db.model.ProductUnit

/**
 * Unknown JSON fields are ignored. shortName and type may be null but have no defaults, so code
 * that builds this class must pass them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ProductUnitCCSDto(

    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("shortName")
    val shortName: String?,

    @SerializedName("type")
    val type: ProductUnit.ProductUnitType?
)
