package ru.altevel.mainmenu.presentation.productCard.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.mainmenu.presentation.productCard.contract.`IProductCardView$$State`

/**
 * This is the Moxy ViewState provider for [ProductCardPresenter].
 */
open class `ProductCardPresenter$$ViewStateProvider`: ViewStateProvider() {

    /** Creates the view state for [ProductCardPresenter] */
    override fun getViewState(): MvpViewState<out MvpView> = `IProductCardView$$State`()
}
