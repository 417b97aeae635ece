/*
 * Shows two document lists, common and beer tap, for a date range. On first attach the presenter
 * subscribes to two interactor subjects. Each emission is mapped, sorted newest first, narrowed by
 * the selected StatusFilters and pushed to the view. loadDocuments only starts fetches; their
 * results reach the lists through those subjects. The filter set and the simple-docs mode live in
 * the interactor. Toggling a filter, switching tabs or picking dates triggers a reload, and the
 * active filters are applied to the next emission.
 */
package ru.altevel.upd.presentation.presenter

import io.reactivex.Observable
import moxy.InjectViewState
import org.joda.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.dialogs.FromToPickerDialog
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.observeMain
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.upd.R
import ru.altevel.upd.domain.UpdInteractor
import ru.altevel.upd.presentation.contract.IUpdDocumentsListView
import ru.altevel.upd.presentation.model.BaseUpdDocument
import ru.altevel.upd.presentation.model.BeerUpdDocument
import ru.altevel.upd.presentation.model.UpdDocument
import ru.altevel.upd.presentation.model.UpdDocumentStatus
import ru.altevel.upd.presentation.presenter.StatusFilters.ERROR
import ru.altevel.upd.presentation.presenter.StatusFilters.FREE
import ru.altevel.upd.presentation.presenter.StatusFilters.HANDLED
import ru.altevel.upd.presentation.presenter.StatusFilters.NEW
import ru.altevel.upd.presentation.presenter.StatusFilters.OCCUPIED
import ru.altevel.upd.presentation.presenter.StatusFilters.SKETCH

/**
 * Seconds to wait before reloading while a beer tap document still has NEW status.
 */
private const val NEW_DOCUMENTS_UPDATE_DELAY = 10L

@InjectViewState
class UpdDocumentsListPresenter @Inject constructor(
        private val interactor: UpdInteractor
) : BasePresenter<IUpdDocumentsListView>(), FromToPickerDialog.FromToDateListener {

    /**
     * Range passed to every fetch and used to prefill the date picker.
     */
    private var from: LocalDate
    private var to: LocalDate

    /**
     * Default range: from goes back two weeks via WEEK_OF_YEAR, to is tomorrow. For example, on
     * Wednesday of week 10 the start becomes Wednesday of week 8.
     */
    init {
        val calendar = Calendar.getInstance()
        calendar[Calendar.WEEK_OF_YEAR] = calendar[Calendar.WEEK_OF_YEAR] - 2
        from = LocalDate.fromDateFields(calendar.time)
        to = LocalDate().plusDays(1)
    }

    /**
     * The subject subscriptions are made once per presenter, while attachView refreshes the filter
     * chips on every attach, for example after a view recreation.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeOnDocumentsUpdates()
        subscribeOnBeerTapsDocumentsUpdates()
    }

    override fun attachView(view: IUpdDocumentsListView?) {
        super.attachView(view)
        updateFilters()
    }

    /**
     * Backed by the interactor, so the mode is shared with whatever else reads it there.
     */
    var isSimpleDocsMode: Boolean
        get() = interactor.isSimpleDocsMode
        set(value) {
            interactor.isSimpleDocsMode = value
        }

    /**
     * Pushes the selected flag of all six filters, together with the current mode.
     */
    private fun updateFilters() {
        viewState.setFilterState(NEW,
                interactor.filters.contains(NEW),
                isSimpleDocsMode)
        viewState.setFilterState(HANDLED,
                interactor.filters.contains(HANDLED),
                isSimpleDocsMode)
        viewState.setFilterState(ERROR,
                interactor.filters.contains(ERROR),
                isSimpleDocsMode)
        viewState.setFilterState(FREE,
                interactor.filters.contains(FREE),
                isSimpleDocsMode)
        viewState.setFilterState(OCCUPIED,
                interactor.filters.contains(OCCUPIED),
                isSimpleDocsMode)
        viewState.setFilterState(SKETCH,
                interactor.filters.contains(SKETCH),
                isSimpleDocsMode)
    }

    /**
     * The timer fires once. observeMain runs loadDocuments on the main thread, where the view
     * calls happen.
     */
    private fun loadDocumentsAfterDelay() {
        timber().d("loadDocumentsAfterDelay")
        Observable.timer(NEW_DOCUMENTS_UPDATE_DELAY, TimeUnit.SECONDS)
                .observeMain()
                .subscribe({
                    timber().d("loadDocumentsAfterDelay now")
                    loadDocuments()
                }, { timber().e(it) })
                .untilDestroy()
    }

    /**
     * Success handlers are empty because the data arrives through the subjects. On failure the
     * matching list is cleared and the progress bar hidden.
     */
    fun loadDocuments() {
        timber().d("loadDocuments")
        viewState.showInnerProgressBar()
        interactor.getDocuments(from, to)
                .subscribeIOAndObserveMain()
                .subscribe({
                }, {
                    viewState.hideInnerProgressBar()
                    viewState.updateCommonDocsList(emptyList(), isSimpleDocsMode)
                    timber().e(it)
                })
                .untilDestroy()
        interactor.getBeerTapsDocuments(from, to)
                .subscribeIOAndObserveMain()
                .subscribe({

                }, {
                    viewState.hideInnerProgressBar()
                    viewState.updateBeerTapsDocsList(emptyList(), isSimpleDocsMode)
                    timber().e(it)
                })
                .untilDestroy()
        // Service receipts run in the background with no view updates; errors are only logged.
        interactor.getAndSignServiceReceipts()
                .subscribeIO()
                .subscribe({

                }, {
                    timber().e(it)
                })
                .untilDestroy()
    }

    // Reloads the documents later while any beer tap document is still new
    private fun scheduleNewDocumentUpdateIfNeeded(documents: List<BeerUpdDocument>) {
        // Example: a list [DONE, NEW] schedules another load. Because each such emission schedules
        // again, reloading repeats until no NEW document remains.
        val containsNewDocument = documents
                .any { it.status == UpdDocumentStatus.NEW }
        if (containsNewDocument) {
            loadDocumentsAfterDelay()
        }
    }

    /**
     * Maps raw documents to UpdDocument and sorts them by date, newest first, before any
     * filtering.
     */
    private fun subscribeOnDocumentsUpdates() {
        interactor.documentsSubject
                .map { documents ->
                    return@map documents
                            .map { UpdDocument.mapToUpdDocument(it) }
                            .sortedByDescending { it.date }
                }
                .subscribeIOAndObserveMain()
                .subscribe({ list ->
                    if(interactor.filters.isEmpty()) {
                        // An empty filter set means show everything.
                        viewState.updateCommonDocsList(list, isSimpleDocsMode)
                    } else {
                        // Each unselected filter removes its statuses. NEW hides NEW and
                        // ACCEPTANCE_PENDING, HANDLED hides the five accepted or closed statuses,
                        // ERROR hides ERROR. For example, with only ERROR selected, just ERROR
                        // documents remain.
                        var filteredList = list.toList()
                        if(!interactor.filters.contains(NEW)) {
                            filteredList = filteredList.filter { it.status != UpdDocumentStatus.NEW && it.status != UpdDocumentStatus.ACCEPTANCE_PENDING }
                        }
                        if(!interactor.filters.contains(HANDLED)) {
                            filteredList = filteredList.filter { it.status != UpdDocumentStatus.ACCEPTED && it.status != UpdDocumentStatus.SERVICE_RECEIPTS
                                    && it.status != UpdDocumentStatus.DONE && it.status != UpdDocumentStatus.CORRECTION_REQUIRED
                                    && it.status != UpdDocumentStatus.REJECTED}
                        }
                        if(!interactor.filters.contains(ERROR)) {
                            filteredList = filteredList.filter { it.status != UpdDocumentStatus.ERROR }
                        }
                        viewState.updateCommonDocsList(filteredList, isSimpleDocsMode)
                    }
                }, { error ->
                    timber().e(error)
                    viewState.hideInnerProgressBar()
                    viewState.showErrorMessage(R.string.upd_fetch_documents_error)
                    // An error ends this subscription, so it is rebuilt to keep receiving later
                    // emissions.
                    subscribeOnDocumentsUpdates()
                })
                .untilDestroy()
    }

    private fun subscribeOnBeerTapsDocumentsUpdates() {
        // The reload check in doOnNext runs on the full list, so a NEW document hidden by a filter
        // still triggers reloading.
        interactor.beerTapsDocumentsSubject
                .map { documents ->
                    return@map documents.map { BeerUpdDocument.mapToUpdDocument(it) }
                            .sortedByDescending { it.date }
                }
                .doOnNext { scheduleNewDocumentUpdateIfNeeded(it) }
                .subscribeIOAndObserveMain()
                .subscribe({ list ->
                    if(interactor.filters.isEmpty()) {
                        viewState.updateBeerTapsDocsList(list, isSimpleDocsMode)
                    } else {
                        // Beer tap filters: NEW hides NEW and PENDING, OCCUPIED hides ON_TAP,
                        // SKETCH hides DRAFT, FREE hides REMOVED_FROM_TAP, ERROR hides ERROR.
                        // HANDLED has no effect on this list.
                        var filteredList = list.toList()
                        if(!interactor.filters.contains(NEW)) {
                            filteredList = filteredList.filter { it.status != UpdDocumentStatus.NEW && it.status != UpdDocumentStatus.PENDING }
                        }
                        if(!interactor.filters.contains(OCCUPIED)) {
                            filteredList = filteredList.filter { it.status != UpdDocumentStatus.ON_TAP }
                        }
                        if(!interactor.filters.contains(SKETCH)) {
                            filteredList = filteredList.filter { it.status != UpdDocumentStatus.DRAFT}
                        }
                        if(!interactor.filters.contains(FREE)) {
                            filteredList = filteredList.filter { it.status != UpdDocumentStatus.REMOVED_FROM_TAP }
                        }
                        if(!interactor.filters.contains(ERROR)) {
                            filteredList = filteredList.filter { it.status != UpdDocumentStatus.ERROR }
                        }
                        viewState.updateBeerTapsDocsList(filteredList, isSimpleDocsMode)
                    }
                }, { error ->
                    timber().e(error)
                    viewState.hideInnerProgressBar()
                    viewState.showErrorMessage(R.string.upd_fetch_documents_error)
                    // Resubscribes for the same reason as the common list.
                    subscribeOnBeerTapsDocumentsUpdates()
                })
                .untilDestroy()
    }

    fun onSelectDateClicked() {
        // Converts the Joda dates to java.util.Date for the dialog.
        viewState.showSelectDateDialog(from.toDate(), to.toDate())
    }

    fun onDocumentClick(document: BaseUpdDocument) {
        when(document) {
            is BeerUpdDocument -> handleOnBeerDocumentClicked(document)
            is UpdDocument -> viewState.showDocument(document)
        }
        // Analytics records the status name for every clicked document, whichever screen opens.
        SigmaAnalytics.openUpdDocument(document.status.name)
    }

    private fun handleOnBeerDocumentClicked(document: BeerUpdDocument) {
        // Editable documents open the edit screen by id; all others open the read-only view.
        when(document.canEdit) {
            true -> viewState.showEditBeerTapDocumentFragment(document.id)
            else -> viewState.showBeerTapDocument(document)
        }
    }

    fun onAddBeerDocument() {
        viewState.showAddBeerDocument()
    }

    fun changeDocsTab(isSimpleDocsMode: Boolean) {
        // The mode is stored before loadDocuments, so its error handlers pass the new mode to the
        // view.
        this.isSimpleDocsMode = isSimpleDocsMode
        // Leaving simple mode clears all filters and refreshes the chips; in simple mode the
        // filters are kept.
        if(!isSimpleDocsMode) {
            interactor.removeFilters()
            updateFilters()
        }
        loadDocuments()

        viewState.updateTabsState(isSimpleDocsMode)
    }

    fun onSelectFilter(filter: StatusFilters) {
        // Toggles the filter in the shared set. Analytics is only sent when a filter is selected,
        // not when it is cleared.
        if(interactor.filters.contains(filter)) {
            interactor.filters.remove(filter)
            viewState.setFilterState(filter, false, isSimpleDocsMode)
        } else {
            interactor.filters.add(filter)
            viewState.setFilterState(filter, true, isSimpleDocsMode)
            SigmaAnalytics.selectUpdFilter(filter.name)
        }
        loadDocuments()
    }

    /**
     * Replaces the range with the dialog's dates without checking their order, then reloads.
     */
    override fun setSelectedDates(from: Date, to: Date) {
        this.from = LocalDate.fromDateFields(from)
        this.to = LocalDate.fromDateFields(to)
        loadDocuments()
    }
}
