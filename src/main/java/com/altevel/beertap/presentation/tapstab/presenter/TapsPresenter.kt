/*
 * Lists all beer taps and opens volume selection for a tapped one. The list loads once on first
 * attach and again each time the shared tapsRefreshSubject emits. That subscription lasts until
 * destroy, while each load is dropped on detach.
 */
package com.altevel.beertap.presentation.tapstab.presenter

import com.altevel.beertap.domain.model.BeerTapItemVM
import com.altevel.beertap.domain.scenario.BeerTapsScenario
import com.altevel.beertap.presentation.tapstab.contract.ITapsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.beertap.R
import ru.altevel.mainmenu.domain.IMenuInteractor
import timber.log.Timber

@InjectViewState
class TapsPresenter @Inject constructor(
    private val beerTapsScenario: BeerTapsScenario
) : BasePresenter<ITapsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initTapItemsSubs()
        loadBeerTaps()
    }

    private fun initTapItemsSubs() {
        IMenuInteractor.tapsRefreshSubject
            .subscribeIOAndObserveMain()
            .subscribe { loadBeerTaps() }
            .untilDestroy()
    }

    /**
     * A load in flight is dropped on detach, and since onFirstViewAttach runs once, only a refresh
     * event starts another.
     */
    private fun loadBeerTaps() {
        beerTapsScenario.getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items -> viewState?.updateItems(items) },
                { error -> Timber.tag(this::class.java.simpleName).e(error) }
            )
            .untilDetach()
    }

    fun onClickTap(tap: BeerTapItemVM) {
        // A tap without a variation has no price to sell, so it gets an error toast instead.
        if (tap.variation == null) {
            viewState.showToast(R.string.tap_no_variation_connected, ToastType.ERROR)
        } else {
            viewState.showSelectTapVolume(tap)
        }
    }
}
