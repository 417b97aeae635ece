/*
 * Network form of a menu category, with JSON key names fixed by @SerializedName and unknown keys
 * ignored by Jackson.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID
import ru.altevel.mainmenu.data.db.model.TaxationType

/**
 * Only id and isDeleted lack defaults, and name is the one mutable property; productCount starts
 * at 0, showOnDevice at true, and taxationType is typed as the TaxationType enum, not a String
 * like productType in the marking rules.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MenuCategoryCCSDto(@SerializedName("id")
                         val id: UUID,
                         @SerializedName("isDeleted")
                         val isDeleted: Boolean,
                         @SerializedName("name")
                         var name: String ?= null,
                         @SerializedName("color")
                         val color: String ?= null,
                         @SerializedName("productCount")
                         val productCount: Int = 0,
                         @SerializedName("showOnDevice")
                         val showOnDevice: Boolean = true,
                         @SerializedName("taxationType")
                         val taxationType: TaxationType ?= null
)
