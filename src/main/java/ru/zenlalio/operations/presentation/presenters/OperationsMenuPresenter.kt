/*
 * Drives the operations menu screen. On attach it pushes the fiscal status, the current shift and
 * the fiscal-register totals to the view, and it starts listening for shift changes. Each user
 * action logs an analytics event, then either opens a screen or prints a report. Results and
 * errors from the Rx streams come back through viewState, and each subscription is chained to
 * untilDetach. The transport build flag goes to the view with each report and also turns off the
 * register totals.
 */
package ru.zenlalio.operations.presentation.presenters

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState

import ru.zenlalio.operations.R
import ru.zenlalio.operations.domain.manager.IOperationsManager
import ru.zenlalio.operations.presentation.contracts.IOperationsMenuView
import ru.zenlalio.shift.domain.usecase.IModuleShiftUseCase
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBaseUIProvider
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.item
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.usecase.IFiscalManager

@InjectViewState
class OperationsMenuPresenter @Inject constructor(
        private val shiftUseCase: IModuleShiftUseCase,
        private val fiscalManager: IFiscalManager,
        private val operationsManager: IOperationsManager,
        private val buildInfoProvider: IBuildInfoProvider,
        private val fragmentProvider: IBaseUIProvider
) : BasePresenter<IOperationsMenuView>() {

    /**
     * Every attach reruns all four steps, and that includes opening another shift-update
     * subscription.
     */
    override fun attachView(view: IOperationsMenuView?) {
        super.attachView(view)

        updateFiscalState()
        updateShiftData()
        updateShiftDataFromFr()
        subscribeOnShiftUpdates()
    }

    private fun subscribeOnShiftUpdates() {
        // Each emitted shift is shown as a report and also triggers a new totals fetch, so the
        // register figures follow the shift.
        shiftUseCase.getUpdateShiftUpdates()
                .subscribeIOAndObserveMain()
                .subscribe({
                    viewState.showReport(it, buildInfoProvider.isTransport)
                    updateShiftDataFromFr()
                }, {
                    timber().e(it)
                    // Resubscribe so shift updates keep arriving after an error
                    subscribeOnShiftUpdates()
                })
                .untilDetach()
    }

    private fun updateFiscalState() {
        // Read directly without a stream, so the fiscal label is set at once, ahead of the
        // stream-based updates started after it.
        if (fiscalManager.isActivePrinterFiscalized()) {
            viewState.setFiscalState()
        } else {
            viewState.setNotFiscalState()
        }
    }

    private fun updateShiftData() {
        shiftUseCase.getCurrentShift()
                .subscribeIOAndObserveMain()
                .subscribe({
                    // A result without an item leaves the shift state and report untouched;
                    // otherwise the open or closed state is derived from that shift.
                    it.item?.let {
                        timber().i("currentShift $it")
                        viewState.setShiftState(shiftUseCase.isShiftOpen(it))
                        viewState.showReport(it, buildInfoProvider.isTransport)
                    }
                }, {
                    timber().e(it)
                })
                .untilDetach()
    }

    private fun updateShiftDataFromFr() {
        // Skipped for unfiscalized printers and for transport builds; for example, isTransport
        // true means no totals request, so updateFrReport here only ever receives false.
        if (fiscalManager.isActivePrinterFiscalized() && !buildInfoProvider.isTransport) {
            shiftUseCase.getShiftTotals()
                    .subscribeIOAndObserveMain()
                    .subscribe({
                        viewState.updateFrReport(it, buildInfoProvider.isTransport)
                    }, {
                        timber().e(it)
                    })
                    .untilDetach()
        }
    }

    /**
     * Records both the shift report and close shift events before the view opens the close-shift
     * flow with the UI provider.
     */
    fun onCloseShift() {
        SigmaAnalytics.shiftReport()
        SigmaAnalytics.closeShift()
        viewState.showCloseShift(fragmentProvider, buildInfoProvider.isTransport)
    }

    fun onAddCash() {
        SigmaAnalytics.cashMakeIncome()
        viewState.showAddCash()
    }

    fun onRemoveCash() {
        SigmaAnalytics.cashMakeOutcome()
        viewState.showRemoveCash()
    }

    fun onMakeCorrection() {
        SigmaAnalytics.cashMakeCorrection()
        viewState.showCorrection()
    }

    fun onMakeCurrentStateReport() {
        SigmaAnalytics.calcReport()
        // The wait dialog opens before the print starts and is closed in doFinally whether the
        // print succeeds or fails.
        viewState.showLoadingDialog(R.string.operations_dialog_please_wait_header, R.string.operations_dialog_please_wait_text)

        operationsManager.printAccountingStateReport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    viewState.hideLoadingDialog()
                }
                .subscribe({

                }, {
                    timber().e(it)
                    viewState.showFrError()
                })
                .untilDetach()
    }

    fun onMakeXreport() {
        SigmaAnalytics.printXReport()

        // Disabled first so repeated taps cannot start a second X-report while one is printing;
        // doFinally turns it back on either way.
        viewState.setXreportButtonEnabled(false)

        // The X-report operation is subscribed only after printing completes; a print failure
        // skips it and reaches showFrError instead.
        operationsManager.printXReport(buildInfoProvider.isTransport)
                .andThen(operationsManager.addXReportOperation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    viewState.setXreportButtonEnabled(true)
                }
                .subscribe({

                }, {
                    timber().e(it)
                    viewState.showFrError()
                })
                .untilDetach()
    }

}
