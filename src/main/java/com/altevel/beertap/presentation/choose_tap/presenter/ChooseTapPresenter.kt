/*
 * Loads the taps for one product variation into the view state, and turns a tap choice into a
 * command to show the volume card. productVariationId must be set before the first attach. The two
 * flags stop a second request from starting while one runs. They also let attachView retry a load
 * that ended without a result.
 */
package com.altevel.beertap.presentation.choose_tap.presenter

import com.altevel.beertap.domain.model.BeerTapItemVM
import com.altevel.beertap.domain.scenario.BeerTapsScenario
import com.altevel.beertap.presentation.choose_tap.contract.IChooseTapView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import timber.log.Timber

@InjectViewState
class ChooseTapPresenter @Inject constructor(
    private val getBeerTapsScenario: BeerTapsScenario,
) : BasePresenter<IChooseTapView>() {
    /**
     * While this is null, neither attach path starts a load.
     */
    var productVariationId: UUID? = null

    private var tapsLoaded = false
    private var tapsRequestActive = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only on the first attach; attachView reloads if that request was cut off by a detach.
        productVariationId?.let { loadBeerTaps(it) }
    }

    override fun attachView(view: IChooseTapView) {
        super.attachView(view)
        if (!tapsLoaded && !tapsRequestActive) {
            productVariationId?.let { loadBeerTaps(it) }
        }
    }

    private fun loadBeerTaps(productVariationId: UUID) {
        tapsRequestActive = true
        // An error is only logged and leaves tapsLoaded false, and doFinally clears the active
        // flag, so the next attachView starts the load again.
        getBeerTapsScenario.getBeerTapsByVariationId(productVariationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { tapsRequestActive = false }
            .subscribe({
                tapsLoaded = true
                viewState?.updateItems(it)
            }, { Timber.tag(javaClass.simpleName).e(it) })
            .untilDetach()
    }

    fun onTapSelected(item: BeerTapItemVM) {
        viewState.showSelectVolumeCard(item.id)
    }
}
