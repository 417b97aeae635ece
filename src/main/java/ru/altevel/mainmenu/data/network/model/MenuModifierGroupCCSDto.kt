/*
 * Network form of a modifier group that reuses the database model's ConditionType enum, so the
 * value deserializes straight into it.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup

/**
 * Omitted fields fall back to an unnamed, not required group whose condition type is SingleValue.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MenuModifierGroupCCSDto(
    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("isRequired")
    val isRequired: Boolean = false,

    @SerializedName("conditionType")
    val conditionType: MenuModifierGroup.ConditionType = MenuModifierGroup.ConditionType.SingleValue
)
