/*
 * Turns a list of product units into an array wrapped in a Single that succeeds at once, shaped as
 * a step that returns a SingleSource.
 */
package ru.altevel.mainmenu.presentation.productCard.presenter

import io.reactivex.Single
import io.reactivex.SingleSource

import ru.altevel.mainmenu.data.db.model.ProductUnit

internal object ProductCardPresenterLoadProductUnitsToArray : Function1<List<ProductUnit>, SingleSource<out Array<ProductUnit>>> {

    /**
     * Copies the list into a new array in the same order; an empty list gives an empty array.
     */
    override fun invoke(units: List<ProductUnit>): SingleSource<out Array<ProductUnit>> = Single.just(units.toTypedArray())
}
