/*
 * Carries the network form of marking rules, with JSON key names fixed by @SerializedName and
 * productType kept as a String that defaults to the name of ProductType.OTHER.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID
import ru.altevel.mainmenu.data.db.model.ProductType

/**
 * Jackson skips unknown keys here, and sellByMaxFixedPrice is nullable, so an explicit null is
 * kept apart from its false default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MarkingRulesCCSDto(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("productType")
    val productType: String = ProductType.OTHER.name,
    @SerializedName("sellWithoutDocs")
    val sellWithoutDocs: Boolean = true,
    @SerializedName("sellByMaxFixedPrice")
    val sellByMaxFixedPrice: Boolean? = false
)
