/*
 * Drives the payment history screen: it loads operations for a chosen date or for a search string,
 * turns them into item view models, fills in product unit short names and combo cash/card sums,
 * and pushes the result to the view state. Date loading runs once per request through
 * loadPayments, while search text flows through a subject into one long-lived stream set up on
 * attach. Both paths share mSelectedDate and mLastSearchString, which decide what clearing the
 * search returns to and whether late search results are shown.
 */
package ru.altevel.paymenthistory.presentation.presenter

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.dialogs.DatePickerDialog
import ru.altevel.base.presentation.ui.utils.DateRuFormatUtil
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.maindata.payment.PaymentOperationType
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryScope
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryListView
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

/**
 * Presenter for list of payment operations from history.
 */
@InjectViewState
@PaymentHistoryScope
class PaymentHistoryListPresenter @Inject constructor(
        private var mInteractor: PaymentHistoryInteractor,
        private var buildInfoProvider: IBuildInfoProvider
) : BasePresenter<IPaymentHistoryListView>(), DatePickerDialog.DateListener {

    /**
     * Date whose operations are shown; reused when the search is cleared, the list is
     * force-updated or the date dialog opens.
     */
    private var mSelectedDate = Date()
    /**
     * Carries each non-empty search string into the stream built in subscribeOnSearchEvents; a
     * PublishSubject does not replay, so strings sent before that stream subscribes are lost.
     */
    private val mSearchSubject = PublishSubject.create<String>()
    /**
     * Last text passed to setSearchString; a null or empty value makes the search stream drop
     * results that arrive later.
     */
    private var mLastSearchString: String? = null

    override fun attachView(view: IPaymentHistoryListView?) {
        super.attachView(view)
        // Each attach loads operations for the current date, not mSelectedDate, and sets up a new
        // search subscription.
        loadPayments(Date())
        subscribeOnSearchEvents()
    }

    private fun subscribeOnSearchEvents() {
        val disposable = mSearchSubject.toFlowable(BackpressureStrategy.BUFFER)
                .flatMap {
                    if (buildInfoProvider.isTransport) {
                        mInteractor.requestBySearchStringTransport(it)
                    } else {
                        mInteractor.requestBySearchString(it)
                    }
                }.map {
                    it.map { operation ->
                        mInteractor.getPaymentHistoryItemVMFromPaymentOperation(operation)
                    }
                }
                .flatMap {
                    Flowable.fromCallable { updateUnits(it) }
                }
                .map { updateComboPaymentSum(it) }
                .debounce(700, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeIOAndObserveMain()
                .doOnError {
                    timber().e(it)
                    viewState.hideLoadingView()
                }
                .retry()
                .subscribe({
                    // Results that arrive after the search was cleared are dropped so they do not
                    // replace the date list that setSearchString reloaded.
                    if (mLastSearchString.isNullOrEmpty()) return@subscribe
                    viewState.hideLoadingView()
                    viewState.updateHistory(it)
                    // Open the first found operation right away
                    if (it.isNotEmpty()) {
                        viewState.showOperationDetailsFromSearch(it[0])
                    }
                },
                        {
                            timber().e(it)
                            viewState.hideLoadingView()
                        })

        untilDetach(disposable)
    }

    /**
     * Loads operations list for given date.
     */
    private fun loadPayments(selectedDate: Date) {
        viewState.showLoadingView()
        // Stored before the request, so a failed load still keeps the chosen date for the dialog
        // and forceUpdateList.
        mSelectedDate = selectedDate
        viewState.setSelectedDate(DateRuFormatUtil.getSmartShortDate(selectedDate))
        val disposable = mInteractor.requestPaymentHistory(selectedDate)
                .map {
                    it.map { operation ->
                        mInteractor.getPaymentHistoryItemVMFromPaymentOperation(operation)
                    }
                }
                .flatMap {
                    Flowable.fromCallable { updateUnits(it) }
                }
                .map { updateComboPaymentSum(it) }
                .subscribeIOAndObserveMain()
                .doOnNext {
                    viewState.updateHistory(it)
                    viewState.hideLoadingView()
                }
                .subscribe({
                }, {
                    viewState.hideLoadingView()
                    timber().e(it)
                })
        untilDetach(disposable)
    }

    fun onOperationSelected(operation: PaymentHistoryItemVM) {
        viewState.showOperationDetails(operation)
    }

    fun onSelectDateClicked() {
        viewState.showSelectDateDialog(mSelectedDate)
    }

    fun setSearchString(searchString: String?) {
        mLastSearchString = searchString
        // Clearing the text goes back to the list for the stored date rather than today.
        if (searchString.isNullOrEmpty()) {
            loadPayments(mSelectedDate)
        } else {
            viewState.showLoadingView()
            mSearchSubject.onNext(searchString)
            SigmaAnalytics.historySearch()
        }
    }

    fun forceUpdateList() {
        loadPayments(mSelectedDate)
    }

    override fun setSelectedDate(date: Date) {
        loadPayments(date)
        SigmaAnalytics.historySelectDate()
    }

    /**
     * Mutates the items in place and returns the same list; a productUnitId with no matching unit
     * sets the short name to null. Units are queried once per list, then searched linearly for
     * each detail item.
     */
    private fun updateUnits(list: List<PaymentHistoryItemVM>): List<PaymentHistoryItemVM> {
        val units = mInteractor.queryForAllProductUnits()
        list.forEach {
            it.detailItems.forEach { detailVM ->
                detailVM.productUnitShortName = units.firstOrNull { unit ->
                    unit.id == detailVM.productUnitId
                }?.shortName
            }
        }
        return list
    }

    /**
     * Only Combo items change: the pair's first value becomes cashSum and its second cardSum,
     * written into the same item instances.
     */
    private fun updateComboPaymentSum(list: List<PaymentHistoryItemVM>): List<PaymentHistoryItemVM> {
        list.forEach {
            if (it.paymentMethod == TransactionMethod.Combo) {
                // A null operationType throws here and goes to the error handler. In the search
                // stream, the error is logged and the subscription starts again.
                val comboSum = when (it.operationType!!) {
                    PaymentHistoryItemVM.OperationType.payment ->
                        mInteractor.getComboOperationSum(it.id, PaymentOperationType.Payment)
                    PaymentHistoryItemVM.OperationType.refund ->
                        mInteractor.getComboOperationSum(it.id, PaymentOperationType.Refund)
                }
                it.cashSum = comboSum.first
                it.cardSum = comboSum.second
            }
        }

        return list
    }
}
