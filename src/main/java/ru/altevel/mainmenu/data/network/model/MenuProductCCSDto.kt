/*
 * Network form of a menu product holding its id, deletion flag, name, image string, price,
 * workshop ids and search name.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID

/**
 * This is a plain class, not a data class, so equality is by reference; unknown JSON properties
 * are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MenuProductCCSDto(

    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("price")
    val price: BigDecimal? = null,

    @SerializedName("workshops")
    val workshops: ArrayList<UUID>? = null,

    @SerializedName("searchName")
    val searchName: String? = null,
)
