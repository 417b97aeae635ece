/*
 * Wraps gtin and serialCode as IDataMatrixInfo with the LIGHT_INDUSTRY type. As a data class it
 * compares by value, and serial and ean throw when their source field is null.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import kotlinx.parcelize.Parcelize
import ru.altevel.mainmenu.data.db.model.ProductType

@Parcelize
data class LightIndustryDataMatrixInfo(
    val gtin: String? = null,
    val serialCode: String? = null
) : IDataMatrixInfo {
    override val serial: String
        get() = serialCode ?: throw IllegalArgumentException("serial is not found")

    override val ean: String
        get() = gtin ?: throw IllegalArgumentException("ean is not found")

    override val productType: ProductType
        get() = ProductType.LIGHT_INDUSTRY

    override val isDataMatrix: Boolean
        get() = true
}
