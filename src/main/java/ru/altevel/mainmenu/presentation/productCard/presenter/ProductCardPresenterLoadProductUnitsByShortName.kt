/*
 * Orders product units by their short name, in natural ascending order.
 */
package ru.altevel.mainmenu.presentation.productCard.presenter

import kotlin.comparisons.compareValues

import ru.altevel.mainmenu.data.db.model.ProductUnit

internal class ProductCardPresenterLoadProductUnitsByShortName<T> : Comparator<T> {

    /**
     * Both arguments are cast to ProductUnit, so comparing any other type throws; a null short
     * name sorts first.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as ProductUnit).shortName, (b as ProductUnit).shortName)
}
