/*
 * Holds a product that can be serialized, and can build one from a SimplifiedProductVM. The
 * secondary constructor first fills the primary fields from the view model, using zero when price
 * is null. Its body then sets the category, the alcohol details, the regional sales taxes and the
 * taxation category.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.mainmenu.data.db.model.AlcoholDetails
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.domain.model.Category
import ru.altevel.mainmenu.domain.model.SimplifiedProductVM

data class Product(
	var name: String,
	var price: BigDecimal,
	var category: Category?,
	var vendorCode: String?,
	var productUnit: UUID?,
	var barcode: String?,
	var imageUri: String?,
	var tax: String?,
	var alcoholDetails: AlcoholDetails?,
	val menuId: String?,
	val type: ProductType,
	@get:JsonProperty("isMarked")
	var isMarked: Boolean = false,
	@get:JsonProperty("isExcise")
	var isExcise: Boolean = false,
	var taxationCategoryIndex: PaymentObjectType? = null,
	var cashSalesTax: String? = null,
	var cashlessSalesTax: String? = null
) : Serializable {
	/**
	 * When isKirgizia is false, cashSalesTax and cashlessSalesTax keep their null defaults.
	 */
	constructor(simplifiedProductVM: SimplifiedProductVM, isKirgizia: Boolean) : this(
		simplifiedProductVM.name,
		simplifiedProductVM.price ?: BigDecimal.ZERO,
		category = null,
		vendorCode = simplifiedProductVM.vendorCode,
		productUnit = simplifiedProductVM.productUnit,
		barcode = simplifiedProductVM.barcode,
		imageUri = simplifiedProductVM.imageUri,
		tax = simplifiedProductVM.tax,
		alcoholDetails = null,
		menuId = simplifiedProductVM.menuId,
		type = simplifiedProductVM.type,
		isMarked = simplifiedProductVM.isMarked,
		isExcise = simplifiedProductVM.isExcised
	) {
		// The category stays null unless the view model has a simplified category to wrap.
		if (simplifiedProductVM.simplifiedCategoryVM != null) {
			category = Category(simplifiedProductVM.simplifiedCategoryVM!!)
		}
		// For alcohol, the marking flag moves out of isMarked and into AlcoholDetails, together
		// with alcoCode. For example, an ALCOHOL item with isMarked true ends with isMarked false.
		// Other types keep null alcohol details.
		if (simplifiedProductVM.type == ProductType.ALCOHOL) {
			isMarked = false
			alcoholDetails =
				AlcoholDetails(true, simplifiedProductVM.isMarked, false, simplifiedProductVM.alcoCode)
		}
		if (isKirgizia) {
			cashSalesTax = simplifiedProductVM.cashSt
			cashlessSalesTax = simplifiedProductVM.cardSt
		}
		taxationCategoryIndex = simplifiedProductVM.taxationCategoryIndex
	}
}
