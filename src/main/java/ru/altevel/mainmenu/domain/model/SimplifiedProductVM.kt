/*
 * Holds a product's editable fields in one mutable, Java-serializable data class; only the name is
 * required, and every other field defaults to null, false or ProductType.OTHER.
 */
package ru.altevel.mainmenu.domain.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.mainmenu.data.db.model.ProductType

/**
 * Serializing an instance also writes the nested category, so a non-null simplifiedCategoryVM must
 * itself be serializable.
 */
data class SimplifiedProductVM(
    var name: String,
    var price: BigDecimal? = null,
    var simplifiedCategoryVM: SimplifiedCategoryVM? = null,
    var vendorCode: String? = null,
    var productUnit: UUID? = null,
    var barcode: String? = null,
    var imageUri: String? = null,
    var tax: String? = null,
    var isExcised: Boolean = false,
    var isMarked: Boolean = false,
    var alcoCode: String? = null,
    var menuId: String? = null,
    var type: ProductType = ProductType.OTHER,
    var cashSt: String? = null,
    var cardSt: String? = null,
    var taxationCategoryIndex: PaymentObjectType? = null,
): Serializable
