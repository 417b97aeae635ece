/*
 * DataMatrixException built with the -1 sentinel id, so a catcher has no resource message and must
 * use the product name, variation id, product type and current price it carries.
 */
package ru.altevel.mainmenu.domain.exceptions

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.mainmenu.data.db.model.ProductType

class ScanDataMatrixException(
    val productName: String,
    val productVariationId: UUID,
    val productType: ProductType,
    val currentPrice: BigDecimal
) : DataMatrixException(DEFAULT_ERROR_MESSAGE_ID)
