/*
 * Holds one menu modifier picked for a detail row: group, modifier and product unit ids plus a
 * price. AbstractDetails sums these prices and counts a null price as zero.
 */
package ru.altevel.payment.data.db.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID

data class DetailMenuModifier(

	@SerializedName("menuModifierGroupId")
	var menuModifierGroupId: UUID? = null,

	@SerializedName("menuModifierId")
	var menuModifierId: UUID? = null,

	@SerializedName("productUnitId")
	var productUnitId: UUID? = null,

	@SerializedName("price")
	var price: BigDecimal? = null

) : Serializable {
	companion object {
		private const val serialVersionUID = 3208065001824795296L
	}
}
