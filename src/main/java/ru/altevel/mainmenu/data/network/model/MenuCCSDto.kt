/*
 * Network form of a menu, with its id, a deletion flag and a workshops switch that defaults to
 * false.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A plain class, so two menus with equal fields are still unequal under ==.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MenuCCSDto(@SerializedName("id")
                 val id: UUID,
                 @SerializedName("isDeleted")
                 val isDeleted: Boolean,
                 @SerializedName("enableWorkshops")
                 val enableWorkshops: Boolean = false)
