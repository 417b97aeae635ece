/*
 * Describes one network record that links a menu product to a modifier group. It carries the
 * link's id, a deletion flag and an optional sell point.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Unknown JSON fields are skipped. Only id and isDeleted have no default; both linked objects and
 * sellPointId default to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MenuProductMenuModifierGroupLinkCCSDto(

    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("menuProduct")
    val menuProduct: MenuProductCCSDto? = null,

    @SerializedName("menuModifierGroup")
    val menuModifierGroup: MenuModifierGroupCCSDto? = null,

    @SerializedName("sellPointId")
    val sellPointId: UUID? = null,
)
