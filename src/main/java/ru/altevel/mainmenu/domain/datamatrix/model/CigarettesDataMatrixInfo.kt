/*
 * Maps fields parsed from a tobacco code onto IDataMatrixInfo. It chooses among the pack, block
 * and plain variants, rounds mrp to two decimals and cuts the raw price from cryptoPack.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import kotlinx.parcelize.Parcelize
import ru.altevel.mainmenu.data.db.model.ProductType
import java.math.BigDecimal
import java.math.RoundingMode

private const val ENCRYPTED_PRICE_LENGTH = 4

@Parcelize
data class CigarettesDataMatrixInfo(
    val ean8gsl: String? = null,
    val ean13gs1: String? = null,
    val serialBlock: String? = null,
    val ean8pack: String? = null,
    val ean13pack: String? = null,
    val serialPack: String? = null,
    val cryptoPack: String? = null,
    val ean8: String? = null,
    val ean13: String? = null,
    val mrp: BigDecimal? = null,
    val dataMatrixWithoutCryptoPack: String? = null
) : IDataMatrixInfo {
    /**
     * Pack serial wins over block serial. This throws only when both are null, which cannot happen
     * while isDataMatrix is true.
     */
    override val serial: String
        get() = serialPack ?: serialBlock ?: throw IllegalArgumentException("serial is not found")

    /**
     * Checks plain, then pack, then gsl fields, taking the 8-digit one before the 13-digit one
     * each time.
     */
    override val ean: String
        get() = ean8 ?: ean13 ?: ean8pack ?: ean13pack ?: ean8gsl ?: ean13gs1 ?: throw IllegalArgumentException("ean is not found")

    override val weight: BigDecimal?
        get() = super.weight

    override val maxRetailPrice: BigDecimal?
        get() = mrp?.setScale(2, RoundingMode.HALF_UP)

    override val productType: ProductType
        get() = ProductType.TOBACCO

    /**
     * Keeps the first four characters, e.g. "ABCDEF" gives "ABCD". A shorter value comes back
     * whole.
     */
    override val rawMpr: String?
        get() = cryptoPack?.take(ENCRYPTED_PRICE_LENGTH)

    override val isDataMatrix: Boolean
        get() = serialBlock.isNullOrBlank().not() || serialPack.isNullOrBlank().not()
}
