/*
 * Throwable subclass carrying the list of matched menu products, an optional weight-barcode model
 * that defaults to null, and the initial scanned string, which has no default and must be passed
 * even when null.
 */
package ru.altevel.mainmenu.domain.exceptions

import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel

class TooManyBarcodesFoundException(
    val products: List<MenuProduct>,
    val weightBarcodeModel: WeightBarcodeModel? = null,
    val initialScannedString: String?
) : Throwable()
