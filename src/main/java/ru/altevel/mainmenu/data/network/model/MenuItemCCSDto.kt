/*
 * Ties a menu, a product and a category to one item id, and each nested part defaults to null, so
 * an item may arrive with any of them absent.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A plain class rather than a data class, so items compare by reference and not by their fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MenuItemCCSDto(@SerializedName("id")
                     val id: UUID,
                     @SerializedName("isDeleted")
                     val isDeleted: Boolean,
                     @SerializedName("menu")
                     val menu: MenuCCSDto ?= null,
                     @SerializedName("product")
                     val product: MenuProductCCSDto ?= null,
                     @SerializedName("category")
                     val category: MenuCategoryCCSDto ?= null)
