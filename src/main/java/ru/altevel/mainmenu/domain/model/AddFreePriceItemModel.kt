/*
 * Holds a free-price sale line: quantity, name, price and tax section, plus optional catalog,
 * unit, marking and packaging data. Two derived checks are based on product type and unit text.
 */
package ru.altevel.mainmenu.domain.model

import java.math.BigDecimal
import java.util.UUID

import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.kirgizia.presentation.model.CatalogPositionModel
import ru.altevel.mainmenu.data.db.model.ProductType

data class AddFreePriceItemModel(
        val quantity: BigDecimal,
        val name: String,
        val price: BigDecimal,
        val taxSection: Int,
        val catalogPosition: CatalogPositionModel? = null,
        val productUnitId: UUID? = null,
        val productType: ProductType? = null,
        val paymentObjectType: PaymentObjectType? = null,
        val isExcise: Boolean? = null,
        val isMarked: Boolean? = null,
        val dataMatrix: String? = null,
        val packCount: BigDecimal? = null,
        val unit: String? = null
) {
    /**
     * True only when isMarked is exactly true, so a null isMarked counts as false.
     */
    val isBeerInLitres: Boolean
        get() = isMarked == true && unit == "л" && productType == ProductType.BEER

    /**
     * Unlike isBeerInLitres, this ignores isMarked and matches either the кг or г unit string.
     */
    val isMarkedWeightMilk: Boolean
        get() = productType == ProductType.MILK && (unit == "кг" || unit == "г")
}
