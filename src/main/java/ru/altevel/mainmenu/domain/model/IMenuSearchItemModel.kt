/*
 * Fields used to search menu items: a nullable search string and barcode, plus name and price.
 */
package ru.altevel.mainmenu.domain.model

import java.math.BigDecimal

interface IMenuSearchItemModel {
    val searchString: String?

    val name: String

    val price: BigDecimal

    val barCode: String?
}
