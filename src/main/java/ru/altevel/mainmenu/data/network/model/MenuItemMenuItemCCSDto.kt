/*
 * Network record that pairs one parent menu item with one child menu item, each nullable, under
 * its own id and deletion flag.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
class MenuItemMenuItemCCSDto(

    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("parent")
    val parent: MenuItemCCSDto? = null,

    @SerializedName("children")
    val children: MenuItemCCSDto? = null,
)
