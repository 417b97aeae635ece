/*
 * Supplies Moxy with a new IOfferViewState through getViewState; the backticks let the class name
 * keep its $$ characters, which a plain Kotlin identifier cannot hold.
 */
package ru.zenlalio.core.offer.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.zenlalio.core.offer.presentation.contract.IOfferViewState

class `OfferPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Builds a new IOfferViewState on each call, so queued commands are never shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = IOfferViewState()
}
