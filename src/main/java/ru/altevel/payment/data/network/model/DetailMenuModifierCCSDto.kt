/*
 * Gson binds each field through its explicit serialized name, and all four fields are nullable.
 */
package ru.altevel.payment.data.network.model

import com.google.gson.annotations.SerializedName
import java.util.UUID
import ru.altevel.mainmenu.data.network.model.PriceCCSDto

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class DetailMenuModifierCCSDto(
    @SerializedName("menuModifierGroupId")
    var menuModifierGroupId: UUID? = null,

    @SerializedName("menuModifierId")
    var menuModifierId: UUID? = null,

    @SerializedName("productUnitId")
    var productUnitId: UUID? = null,

    @SerializedName("price")
    var price: PriceCCSDto? = null
)
