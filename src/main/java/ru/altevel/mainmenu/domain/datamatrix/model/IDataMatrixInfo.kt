/*
 * Common Parcelable view of a parsed marking code. maxRetailPrice, rawMpr and weight default to
 * null, so only types that parse them need to override these.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType
import java.math.BigDecimal

interface IDataMatrixInfo : Parcelable {
    val serial: String
    val ean: String
    val maxRetailPrice: BigDecimal?
        get() = null
    val productType: ProductType
    val rawMpr: String?
        get() = null
    val weight: BigDecimal?
        get() = null
    val isDataMatrix: Boolean
}
