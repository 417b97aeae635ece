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
     * Must be set before the first view attaches; while null, no taps are ever loaded.
     */
    var productVariationId: UUID? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only on the first attach, so the list loads once for the presenter's lifetime.
        productVariationId?.let { loadBeerTaps(it) }
    }

    private fun loadBeerTaps(productVariationId: UUID) {
        getBeerTapsScenario.getBeerTapsByVariationId(productVariationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState?.updateItems(it) }, { Timber.tag(javaClass.simpleName).e(it) })
            .untilDetach()
    }

    fun onTapSelected(item: BeerTapItemVM) {
        viewState.showSelectVolumeCard(item.id)
    }
}
