/*
 * Drives the open-route screen. Attaching a view subscribes to shift-opening events and loads
 * routes and recent transport numbers into the view. The route, transport number and transport
 * type chosen on the screen are kept in presenter fields. openRoute checks the number, then saves
 * those choices and opens the shift behind a progress dialog. Each subscription is passed to
 * untilDetach.
 */
package ru.altevel.transport.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.altevel.account.data.db.model.SellPoint
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IResourceProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.transport.R
import ru.altevel.transport.data.db.model.TransportNumber
import ru.altevel.transport.data.db.model.TransportType
import ru.altevel.transport.domain.usecase.RoutesInteractor
import ru.altevel.transport.presentation.contract.IOpenRouteView

@InjectViewState
class OpenRoutePresenter @Inject constructor(
        private val routesInteractor: RoutesInteractor,
        private val shiftUseCase: ShiftUseCase,
        private val resProvider: IResourceProvider
) : BasePresenter<IOpenRouteView>() {

    /**
     * Stays null until routes load with a remembered route or the user picks one; openShift
     * quietly returns while it is null.
     */
    private var route: SellPoint? = null
    private var transportNumber: TransportNumber? = null
    /**
     * Stays BUS unless setTransportType is called before opening.
     */
    private var transportType: TransportType = TransportType.BUS

    /**
     * Runs on every attach, so the shift subscriptions and both loads are repeated for each view
     * that attaches.
     */
    override fun attachView(view: IOpenRouteView?) {
        super.attachView(view)
        initSubs()
        initRoutes()
        initTransportNumbers()
    }

    private fun initRoutes() {
        routesInteractor.getRoutes()
                .subscribeIOAndObserveMain()
                .subscribe({
                    viewState.setTransportRoutes(it)
                    // The remembered route is chosen from the freshly loaded list and selected in
                    // the view by its index in that list.
                    route = routesInteractor.getLastRoute(it)
                    route?.let { route ->
                        viewState.selectRoute(it.indexOf(route))
                    }
                }) {
                    timber().e(it)
                }
                .untilDetach()
    }

    private fun initTransportNumbers() {
        routesInteractor.getLastTransportNumbers()
                .subscribeIOAndObserveMain()
                .subscribe({
                    viewState.setTransportNumbers(it)
                }) {
                    timber().e(it)
                }
                .untilDetach()
    }

    fun onEditTransportNumberText(text: String) {
        // The typed text becomes the current number right away, uppercased, so openRoute can pass
        // before any filter result arrives; "ab12" is stored as "AB12".
        transportNumber = TransportNumber(text.uppercase(Locale.getDefault()))
        // Each edit starts its own filtered query, matched on the same uppercased text.
        routesInteractor.getLastTransportNumbersByFilter(text.uppercase(Locale.getDefault()))
                .debounce(100, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeIOAndObserveMain()
                .subscribe({
                    viewState.setTransportNumbers(it)
                    // Prefer a stored number with the same title over the typed one
                    transportNumber = it.firstOrNull { it.title == transportNumber!!.title } ?: transportNumber
                }) {
                    timber().e(it)
                }
                .untilDetach()
    }

    fun onRouteSelected(route: SellPoint) {
        this.route = route
    }


    fun onNumberSelected(transportNumber: TransportNumber?) {
        this.transportNumber = transportNumber
        // A null number clears the input, because the title falls back to an empty string.
        viewState.updateTransportNumber(transportNumber?.title.orEmpty())
    }

    fun openRoute() {
        // A missing or empty title shows an error and stops, so no shift is opened.
        if (transportNumber?.title.isNullOrEmpty()) {
            viewState.showNumberError()
            return
        }
        openShift()
    }

    private fun initSubs() {
        shiftUseCase.getOpenShiftEventUpdates()
                .subscribe(
                        { viewState.closeProgressDialog("") },
                        { viewState.closeProgressDialog(resProvider.getString(R.string.open_shift_unexpected_error) + it) }
                )
                .untilDetach()
        // Unexpected errors arrive as items, and each one closes the dialog with its message, on
        // the main thread.
        shiftUseCase.gotUnexpectedErrorSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { e -> viewState.closeProgressDialog(e.message) },
                        { viewState.closeProgressDialog(it.toString()) }
                )
                .untilDetach()
    }


    private fun openShift() {
        // The steps run in order: sell point, transport type, last number, then shift opening, and
        // a failure skips the later ones. The !! relies on openRoute having checked the title.
        val completable = routesInteractor.updateSellPoint(route ?: return)
                .andThen(routesInteractor.saveTransportType(transportType))
                .andThen(routesInteractor.saveLastTransportNumber(transportNumber!!))
                .andThen(shiftUseCase.openShiftTransport())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgressDialog() }
        completable.subscribe({
            timber().i("Route was opened")
            // The enum name is reported, for example "BUS".
            SigmaAnalytics.transportOpenRoute(transportType.name)
            viewState.closeProgressDialog("")
        }, {
            // A localized unknown-error string is used when the error carries no message.
            viewState.closeProgressDialog(
                    it.message
                            ?: resProvider.getString(R.string.open_shift_unknown_error)
            )
        })
                .untilDetach()
    }

    /**
     * Only stores the type; it is read at the next openShift.
     */
    fun setTransportType(tag: TransportType) {
        transportType = tag
    }
}
