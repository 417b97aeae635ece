/*
 * Network link record that joins one modifier group to one modifier; either side may be absent,
 * and Jackson ignores unknown JSON properties.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
data class MenuModifierGroupLinkCCSDto(

    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("menuModifierGroup")
    val menuModifierGroup: MenuModifierGroupCCSDto? = null,

    @SerializedName("menuModifier")
    val menuModifier: MenuModifierCCSDto? = null
)
