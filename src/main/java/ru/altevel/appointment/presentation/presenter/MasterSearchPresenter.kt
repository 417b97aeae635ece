/*
 * Drives a master search screen: on each view attach it loads the specialists offered for the
 * chosen service at the stored sell point, then filters that cached list as the user types. Typed
 * text enters through searchQueryPublishSubject, is debounced, and reaches searchMaster on the
 * main thread. searchMaster either reloads the full list for an empty query or filters specialists
 * in the background and sends the matches to the view. The service field must be set before
 * attach, because loading is skipped while it is null.
 */
package ru.altevel.appointment.presentation.presenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.appointment.presentation.contract.IMasterSearchView
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.repository.MenuRepository
import timber.log.Timber

@InjectViewState
class MasterSearchPresenter @Inject constructor(
        private val menuRepository: MenuRepository,
        sellPointPreferencesHelper: SellPointPreferencesHelper
) : BasePresenter<IMasterSearchView>() {

    var service: Service? = null
    /**
     * Last list loaded for the service; searches filter this copy rather than the repository, so
     * they find nothing until a load has finished.
     */
    var specialists: List<Specialist> = ArrayList()
        private set
    /**
     * Holds only the search in progress, so a new query or a detach can cancel it without touching
     * the load or subject subscriptions.
     */
    private val searchMasterSubscription = CompositeDisposable()
    val searchQueryPublishSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Read once at construction, so a sell point changed later is not seen by this presenter.
     */
    private val sellPointId = sellPointPreferencesHelper.sellPointId

    override fun attachView(view: IMasterSearchView?) {
        super.attachView(view)
        initSearchStringSubscription()
        loadMasters()
    }

    fun searchMaster(query: String) {
        if (query.isEmpty()) {
            loadMasters()
            return
        }
        // Cancels the previous search so an older, slower result cannot overwrite a newer one.
        searchMasterSubscription.clear()
        val searchSubscription = Observable.fromCallable {
           // The match is a case-sensitive substring test, so the query "ann" finds "Joanna" but
           // not "Anna".
           specialists.filter { specialist -> specialist.fullName.contains(query) }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { viewState.updateItemsWithSearchString(it, query) },
                        { Timber.e(it) }
                )
        searchMasterSubscription.add(searchSubscription)
    }

    private fun loadMasters() {
        // Copied to a local so that the value checked here is the one the background lambda uses.
        val currentService = service
        if (currentService != null){
            val disposable = Observable.fromCallable {
                menuRepository.getSpecialistsForService(currentService, sellPointId)}
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                specialists = it
                                viewState.showMasterList(specialists)
                            },
                            { Timber.e(it) })
            // Registered through untilDestroy rather than searchMasterSubscription, so clearing a
            // search does not cancel a load.
            untilDestroy(disposable)
        }
    }

    private fun initSearchStringSubscription() {
        // The debounce passes a query on only after 500 ms without new text, so quickly typing
        // "abc" runs one search for "abc" instead of three.
        val disposable = searchQueryPublishSubject
                .debounce(500L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { searchString -> searchMaster(searchString) }
        untilDetach(disposable)
    }

    override fun detachView(view: IMasterSearchView) {
        // Cancels a running search before detaching so its result is dropped rather than
        // delivered.
        searchMasterSubscription.clear()
        super.detachView(view)
    }

    fun onItemSelected(item: Specialist) {
        viewState.showAppointmentView(item)
    }
}
