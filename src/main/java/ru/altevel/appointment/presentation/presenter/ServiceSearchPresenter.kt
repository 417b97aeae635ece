/*
 * Drives a service search screen for one expertise. It loads that expertise's services from the
 * repository, shows them with the expertise name as the title, and runs repository searches as the
 * user types. Typed text goes through searchQueryPublishSubject, is debounced by 500 ms, and
 * reaches searchService on the main thread. An empty string restores the full list, while any
 * other text is searched within the current expertise and shown together with the query. The
 * expertise field has to be set before the view attaches, because loadCategories reads it with !!.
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
import ru.altevel.appointment.presentation.contract.ISearchServiceView
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.repository.ServiceRepository
import timber.log.Timber

@InjectViewState
class ServiceSearchPresenter @Inject constructor(
        private val serviceRepository: ServiceRepository
) : BasePresenter<ISearchServiceView>() {

    var expertise: Expertise? = null
    private val searchServiceSubscription = CompositeDisposable()
    val searchQueryPublishSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Latest full list for the expertise; only loads update it, while search results go straight
     * to the view.
     */
    var services: List<Service> = ArrayList()
        private set

    override fun attachView(view: ISearchServiceView?) {
        super.attachView(view)
        initSearchStringSubscription()
        loadCategories()
    }

    fun searchService(searchString: String) {
        if (searchString.isEmpty()) {
            loadCategories()
            return
        }
        // Drops any pending search so a late result from an older query cannot replace newer
        // matches.
        searchServiceSubscription.clear()

        // The local copy keeps the checked value for the background lambda; with no expertise the
        // search is skipped.
        val currentExpertise = expertise
        if (currentExpertise != null) {
            val searchSubscription = Observable.fromCallable{
                serviceRepository.searchServices(searchString, currentExpertise)
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { viewState.updateItemsWithSearchString(it, searchString) },
                            { Timber.e(it) }
                    )
            searchServiceSubscription.add(searchSubscription)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCategories()
    }

    private fun loadCategories() {
            val disposable = serviceRepository.getServicesForExpertiseId(expertise!!.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        services = it
                        viewState.showServices(services)
                        viewState.setCategoryTitle(expertise?.name ?: "")},
                            { Timber.e(it) })
            // Registered through untilDestroy rather than searchServiceSubscription, so clearing a
            // search does not cancel a load.
            untilDestroy(disposable)
    }

    private fun initSearchStringSubscription() {
        // Emits a query only after 500 ms without new text, so bursts of typing collapse into one
        // search for the final string.
        val disposable = searchQueryPublishSubject
                .debounce(500L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { searchString -> searchService(searchString) }
        untilDetach(disposable)
    }

    override fun detachView(view: ISearchServiceView) {
        // Cancels a running search before detaching so its result is dropped rather than
        // delivered.
        searchServiceSubscription.clear()
        super.detachView(view)
    }

    fun onItemSelected(item: Service) {
        viewState.showAppointmentView(item)
    }
}
