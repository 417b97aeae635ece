/*
 * Runs the alcohol interactor's pre-check for one item, built from the scanned stamp and the
 * item's price, and returns the interactor's Completable unchanged.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import io.reactivex.CompletableSource
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import ru.altevel.egais.domain.usecase.IAlcoInteractor
import ru.altevel.mainmenu.domain.model.ProductMainMenuItemModel

internal class PreCheckAlcoItemLambda(
    private val stamp: String,
    private val itemVM: ProductMainMenuItemModel
) : (IAlcoInteractor) -> CompletableSource {

    override fun invoke(alcoInteractor: IAlcoInteractor): CompletableSource {
        return alcoInteractor.doPreCheck(AlcoOrderWineItem(stamp, itemVM.price))
    }
}
