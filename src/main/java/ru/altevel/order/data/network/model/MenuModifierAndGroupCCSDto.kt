/*
 * Links a menu modifier ID to its group ID; Jackson skips unknown JSON fields and Gson maps the
 * named keys.
 */
package ru.altevel.order.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
data class MenuModifierAndGroupCCSDto(

	@SerializedName("menuModifierId")
	var menuModifierId: UUID,

	@SerializedName("menuModifierGroupId")
	var menuModifierGroupId: UUID,
)
