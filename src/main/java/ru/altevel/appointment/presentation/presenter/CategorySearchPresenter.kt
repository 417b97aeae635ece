/*
 * Lets the user pick an expertise category, either from the full list or by text search. On attach
 * it starts a debounced query stream and loads every category. Text sent to
 * searchQueryPublishSubject reaches searchCategory after a 500 ms pause. An empty query reloads
 * the full list. Any other query runs a repository search on the io scheduler. The search
 * subscription is cleared before each new query and on detach, so only the latest result reaches
 * the view.
 */
package ru.altevel.appointment.presentation.presenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.appointment.presentation.contract.ICategoryServiceSearchView
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.repository.ExpertiseRepository
import ru.altevel.mainmenu.domain.usecase.CreateServiceUseCase
import timber.log.Timber

@InjectViewState
class CategorySearchPresenter @Inject constructor(
    private val createProductUseCase: CreateServiceUseCase,
    private val expertiseRepository: ExpertiseRepository
) :
    BasePresenter<ICategoryServiceSearchView>() {
    /**
     * Holds at most one pending search, so a slow older result cannot overwrite a newer one.
     */
    private val searchCategoriesSubscription = CompositeDisposable()
    /**
     * The view pushes raw query text here. Values are acted on only while a view is attached,
     * since the debounced subscription ends on detach.
     */
    val searchQueryPublishSubject = PublishSubject.create<String>()
    /**
     * Holds the last full list from loadCategories. Search results never change it.
     */
    var categories: List<Expertise> = ArrayList()
        private set

    override fun attachView(view: ICategoryServiceSearchView) {
        super.attachView(view)
        initSearchStringSubscription()
        loadCategories()
    }

    fun onCategorySelected(expertise: Expertise) {
        viewState.showSearchServiceView(expertise)
    }

    fun searchCategory(searchString: String) {
        // An empty query restores the full list instead of running a search.
        if (searchString.isEmpty()) {
            loadCategories(true)
            return
        }
        searchCategoriesSubscription.clear()
        searchCategoriesSubscription.add(
            Observable.fromCallable {
                expertiseRepository.searchExpertise(searchString)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ expertises ->
                    viewState.updateItemsWithSearchString(expertises.filterNotNull(), searchString)
                }, { e -> Timber.e(e) })
        )
    }

    private fun loadCategories(fromSearch: Boolean = false) {
        val allExpertises = createProductUseCase.getAllExpertises()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ expertises ->
                categories = expertises
                // A single category is opened right away unless the list comes from a cleared search
                if (expertises.size == 1 && !fromSearch) {
                    viewState.showCategories(expertises)
                    viewState.showSearchServiceView(expertises.first())
                } else {
                    viewState.showCategories(expertises)
                }
            }, { e -> Timber.e(e) })
        // Tied to presenter destruction rather than detach, unlike the search subscriptions. Each
        // call adds a new subscription and none are cleared early.
        untilDestroy(allExpertises)
    }

    private fun initSearchStringSubscription() {
        searchQueryPublishSubject
            .debounce(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { searchString -> searchCategory(searchString) }
            .untilDetach()
    }

    override fun detachView(view: ICategoryServiceSearchView) {
        // Drops any in-flight search before the view goes away.
        searchCategoriesSubscription.clear()
        super.detachView(view)
    }
}
