/*
 * Drives the open-shift screen: it shows the cashier name, a ticking clock and the current
 * cash-drawer total, collects an opening cash amount from calculator buttons, and opens the shift.
 * Button clicks flow through inputSubject into the validator, whose output string is stored in
 * displayInput and parsed into value. openShift chains an optional data refresh, the shift opening
 * and a paying-in of value, and maps each failure type to its own view message. Each attachView
 * resets the input and rebuilds the untilDetach subscriptions, while the clock subscription lives
 * from the first attach until destroy.
 */
package ru.zenlalio.shift.presentation.presenter

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.zenlalio.qasl_reader_lib.util.BelritraLicenceUseCase
import ru.zenlalio.shift.R
import ru.zenlalio.shift.contract.IShiftOperationsManager
import ru.zenlalio.shift.domain.model.OpenShift
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.zenlalio.shift.presentation.conract.OpenShiftView
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.domain.usecase.SingleAppMigrator
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.ui.utils.QaslDateTimeUtil
import ru.altevel.base.presentation.utils.CalculatorEvent
import ru.altevel.base.presentation.utils.ICalculatorInputValidator
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.providers.IResourceProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.monitoring.SigmaMonitoring
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.kirgizia.data.exception.EmptyPositionsException
import ru.altevel.kirgizia.data.exception.EmptyStTable
import ru.altevel.kirgizia.data.exception.EmptyVatTable
import ru.altevel.kirgizia.data.exception.RefreshPositionsException
import ru.altevel.kirgizia.data.exception.RefreshStsException
import ru.altevel.kirgizia.data.exception.RefreshVatsException
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase
import timber.log.Timber

@InjectViewState
class OpenShiftPresenter @Inject constructor(
    private val paymentOperationManager: IShiftOperationsManager,
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val credentialManager: ICredentialsManager,
    private val buildInfoProvider: IBuildInfoProvider,
    private val shiftUseCase: ShiftUseCase,
    private val resProvider: IResourceProvider,
    private val calculatorInputValidator: ICalculatorInputValidator,
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val kirgiziaUseCase: KirgiziaUseCase,
    private val belritraLicenceUseCase: BelritraLicenceUseCase,
    private val migrator: SingleAppMigrator
) : BasePresenter<OpenShiftView>() {

    /**
     * Opening amount parsed from the calculator display; addIncome pays it in only when it is
     * non-zero.
     */
    private var value: BigDecimal = BigDecimal.ZERO
    /**
     * Clicks paired with their digit; a PublishSubject keeps nothing, so clicks sent while no
     * calculator subscription exists (before attach or after detach) are lost.
     */
    private val inputSubject = PublishSubject.create<Pair<CalculatorEvent, Int>>()
    /**
     * Upper bound handed to the digit validator: unscaled 99_999_999 at scale 2, i.e. 999999.99.
     */
    private val limit: BigDecimal = BigDecimal.valueOf(99_999_999, 2)
    /**
     * Current display text; each validator call takes it as input and the result replaces it.
     */
    private var displayInput: String = "0"

    /**
     * The clock is bound to untilDestroy, so it is started once here rather than on every attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeOnTimeUpdates()
    }

    /**
     * Detach disposes every untilDetach subscription, so each attach resets the input to zero and
     * subscribes again.
     */
    override fun attachView(view: OpenShiftView) {
        super.attachView(view)
        value = BigDecimal.ZERO
        displayInput = "0"
        loadScreen()
        initSubs()
        subscribeToCalculatorEvents()
        showMigrationDialogIfNeeded()
    }

    /**
     * With operationsCount 0 there is no bound and a shift is opened on every call; with a count
     * of 3, once currentOperationNumber reaches 3 the testing params are cleared and nothing is
     * opened.
     */
    fun makeTestingActionsIfNeeded() {
        if (IBuildInfoProvider.isInTesting()) {
            if (
                IBuildInfoProvider.testingParams!!.operationsCount != 0 &&
                IBuildInfoProvider.testingParams!!.currentOperationNumber >= IBuildInfoProvider.testingParams!!.operationsCount
            ) {
                IBuildInfoProvider.testingParams = null
                return
            }
            openShift()
        }
    }

    /**
     * The loading dialog is shown before saving starts; the outcome switches it to the success or
     * fail dialog and reports the matching analytics event.
     */
    fun onClickOkOnMigrationDialog() {
        viewState.showLoadingMigrationDialog()
        migrator.saveFiles()
            .subscribeIOAndObserveMain()
            .subscribe(
                {
                    viewState.showSuccessMigrationDialog()
                    SigmaAnalytics.migrationPart1Success()
                },
                {
                    timber().e(it)
                    viewState.showFailMigrationDialog()
                    SigmaAnalytics.migrationPart1Fail()
                }
            )
            .untilDetach()
    }

    /**
     * Migration is offered only when the real business type is not SIGMA, the single app exists
     * and there is enough space; a space shortfall is logged and sent to analytics instead.
     */
    private fun showMigrationDialogIfNeeded() {
        if (buildInfoProvider.realBusinessType == BusinessType.SIGMA.name) return
        if (!migrator.isSingleAppExist()) return
        if (!migrator.hasEnoughSpace()) {
            timber().i("Will not make migration because there is not enough space")
            SigmaAnalytics.migrationNotEnoughSpace()
            return
        }
        viewState.showStartMigrationDialog()
    }

    private fun loadScreen() {
        // Zero is shown at once so the total is never blank while the totals request runs.
        viewState.setCurrentTotal(Money.create(BigDecimal.ZERO).format(true, true))
        // Reading the current user and the clock happens on the io scheduler; the built model
        // reaches showContent on the main thread.
        Single.fromCallable {
            OpenShift(
                cashierFullName = credentialManager.getCurrentUser().fullReadableName,
                time = getDateAndTime()
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(viewState::showContent, Timber.tag(javaClass.simpleName)::e)
            .untilDetach()

        // Fiscal totals are read only when a printer is configured and it is fiscalized; otherwise
        // the non-fiscal totals are used.
        val shiftTotals = if (printerPreferencesHelper.printer != null && fiscalPrinterManager.isActivePrinterFiscalized()) {
            shiftUseCase.getShiftTotals()
        } else {
            shiftUseCase.getShiftTotalsNonFiscal()
        }
        shiftTotals.subscribeIOAndObserveMain()
            .subscribe(
                { totals ->
                    val income = totals.cashDrawer?.sum?: BigDecimal.ZERO
                    // A missing cash drawer or missing sum is shown as zero.
                    viewState.setCurrentTotal(Money.create(income).format(true, true))
                },
                {
                    // Any failure while loading totals falls back to showing zero rather than an
                    // error.
                    viewState.setCurrentTotal(Money.create(BigDecimal.ZERO).format(true, true))
                }
            )
            .untilDetach()
    }

    private fun subscribeOnTimeUpdates() {
        // First tick after one second, then every second; each tick formats the current time
        // again.
        Observable.interval(1000, 1000, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMap { Observable.fromCallable { getDateAndTime() } }
            .compose(RxSchedulersTransformer.getIOToMainTransformer())
            .subscribe(viewState::updateTime, Timber.tag(javaClass.simpleName)::e)
            .untilDestroy()
    }

    private fun getDateAndTime(): String {
        // The formatted string is split on a space; without a space dateAndTime[1] throws and the
        // error goes to the subscriber's logger.
        val dateAndTime = QaslDateTimeUtil.now().getTimeInFormat(QaslDateTimeUtil.QFormat.DDMMYYYY_HHMMSS_WITH_DOTS).split(" ")
        val date = dateAndTime.first().replace("-", ".")
        // Drops the last three characters, so "14:07:33" becomes "14:07"; dashes in the date part
        // were already turned into dots.
        val time = dateAndTime[1].dropLast(3) //remove seconds
        return "$date $time"
    }

    /**
     * Picks one of two fixed script ids by whether the active printer is fiscalized.
     */
    private fun getPaymentScriptId(isFiscal: Boolean): UUID {
        return UUID.fromString(
            if (isFiscal) {
                "c83773b8-d2cc-41cb-9170-a0d7a6fff479"
            } else {
                "7ef0bcf5-63dc-4d17-b67f-1d0b17cd6dde"
            }
        )
    }

    private fun initSubs() {
        // Errors the shift use case emits through its subject close the progress dialog with their
        // message; a failure of the subject itself closes it with the exception text.
        shiftUseCase.gotUnexpectedErrorSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.closeProgressDialog(it.message) },
                { viewState.closeProgressDialog(it.toString()) }
            )
            .untilDetach()
    }

    private fun subscribeToCalculatorEvents() {
        inputSubject
            .concatMap {
                when (it.first) {
                    CalculatorEvent.DIGIT -> {
                        calculatorInputValidator.onDigitClick(displayInput, it.second, limit, false)
                    }

                    CalculatorEvent.BACK -> {
                        calculatorInputValidator.onBackClick(displayInput)
                    }

                    CalculatorEvent.COMMA -> {
                        calculatorInputValidator.onCommaClick(displayInput)
                    }
                }
            }
            .doOnNext { str -> displayInput = str }
            .doOnNext { str -> value = Money.create(str).value }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { str -> viewState.updateDisplayText(str) },
                { e -> Timber.tag(javaClass.simpleName).e(e) }
            )
            .untilDetach()
    }

    fun onDigitButtonClick(digit: Int) {
        inputSubject.onNext(Pair(CalculatorEvent.DIGIT, digit))
    }

    fun onCommaButtonClick() {
        inputSubject.onNext(Pair(CalculatorEvent.COMMA, -1))
    }

    fun onBackButtonClick() {
        inputSubject.onNext(Pair(CalculatorEvent.BACK, -1))
    }

    private fun refreshAllDataWithOfd(): Completable {
        // Each refresh yields a boolean: true shows an "updated" message on the main thread, false
        // still moves on to the next refresh; work returns to io after each message.
        return if (buildInfoProvider.isKirgizia) {
            val registrationNumber = printerPreferencesHelper.registrationNumber
            val fnSerialNumber = printerPreferencesHelper.fnSerialNumber
            kirgiziaUseCase.refreshPositions(fnSerialNumber, registrationNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { isSuccess -> if (isSuccess) viewState.showPositionsUpdated() }
                .observeOn(Schedulers.io())
                .flatMap { kirgiziaUseCase.refreshVats(fnSerialNumber, registrationNumber) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { isSuccess -> if (isSuccess) viewState.showVatsUpdated() }
                .observeOn(Schedulers.io())
                .flatMap { kirgiziaUseCase.refreshSts(fnSerialNumber, registrationNumber) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { isSuccess -> if (isSuccess) viewState.showStsUpdated() }
                .observeOn(Schedulers.io())
                .flatMapCompletable { kirgiziaUseCase.checkKirgiziaTables() }
                .andThen(Completable.defer { kirgiziaUseCase.sendAllTaxesToServer() })
        } else if (buildInfoProvider.isSigma5) {
            belritraLicenceUseCase.refresh()
        } else {
            // Builds that are neither isKirgizia nor isSigma5 refresh nothing and go straight to
            // opening the shift.
            Completable.complete()
        }
    }

    private fun showOpenShiftError(it: Throwable) {
        // The progress dialog is closed first; the error type then picks which message the view
        // shows.
        viewState.closeProgressDialog()
        when (it) {
            is EmptyVatTable -> {
                viewState.showEmptyVats()
            }
            is EmptyStTable -> {
                viewState.showEmptySts()
            }
            is EmptyPositionsException -> {
                viewState.showEmptyPositions()
            }
            is RefreshVatsException -> {
                viewState.showVatsError()
            }
            is RefreshStsException -> {
                viewState.showStsError()
            }
            is RefreshPositionsException -> {
                viewState.showPositionsError()
            }
            is PrintException -> {
                // Only a message containing both fixed phrases offers the dialog whose action
                // prints the Z report; other print errors show their message or a fallback string.
                if (it.message.orEmpty().contains("Смена открыта") && it.message.orEmpty().contains("операция невозможна")) {
                    viewState.showNeedCloseFrDialog(::getOnClosefrListener)
                } else {
                    viewState.closeProgressDialog(it.message ?: resProvider.getString(R.string.open_shift_unknown_error))
                }
            }
            else -> {
                Timber.tag(javaClass.simpleName).e(it)
                viewState.closeProgressDialog(it.message ?: resProvider.getString(R.string.open_shift_unknown_error))
            }
        }
    }

    fun openShift() {
        // openNewShift() and addIncome() are called while the chain is built, so value and the
        // fiscal status are read when openShift runs; the steps then run in order refresh, open,
        // paying-in, and a failure skips the rest.
        refreshAllDataWithOfd()
            .andThen(shiftUseCase.openNewShift())
            .andThen(addIncome())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The progress dialog appears when subscribing, before any io work begins.
                viewState.showProgressDialog(isOpen = true)
            }
            .subscribe(
                {
                    timber().i("Shift was opened")
                    // Success closes the progress dialog with an empty message.
                    viewState.closeProgressDialog("")
                },
                {
                    showOpenShiftError(it)
                    SigmaMonitoring.logOpenShiftError(it)
                }
            )
            .untilDetach()
    }

    private fun addIncome() =
        if (value.compareTo(BigDecimal.ZERO) != 0) {
            val isFiscal = fiscalPrinterManager.isActivePrinterFiscalized()
            val scriptId = getPaymentScriptId(isFiscal)
            // Only the logged amount is rounded to two places; the unrounded value is paid in.
            timber().i("Will make income for ${value.setScale(2, RoundingMode.HALF_UP)}")
            paymentOperationManager.addPayingInOperation(
                value,
                "Сумма на начало дня",
                scriptId,
                isFiscal
            )
        } else {
            Completable.complete()
        }

    /**
     * Prints the Z report, then closes the progress dialog with a success string or the error
     * text.
     */
    internal fun getOnClosefrListener() {
        shiftUseCase.printZReport()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.closeProgressDialog(resProvider.getString(R.string.open_shift_fr_closed)) },
                { viewState.closeProgressDialog(it.toString()) }
            )
    }

}
