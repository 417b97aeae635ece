/*
 * Declares the one call a presenter makes on the order-weight dividing view.
 */
package ru.altevel.order.presentation.divide.contract

import moxy.MvpView

interface DivideOrderWeightView : MvpView {

    fun applyChosenCountOfVariation()
}
