/*
 * Drives the scanner settings screen and its scan test. On attach it subscribes to the scanner
 * list and to scanner events. When exactly one scanner is listed, it becomes the current scanner
 * and its mode decides which panel is shown. Once checkScanner turns on check mode, scanned data
 * is compared with the reference code in QR_CODE. Text typed in by the scanner arrives via onChar
 * and onScan, which time the scan with a 10-second fallback timer and collect setting errors into
 * a shared list. onFix and onNextStep then step through that list one error at a time.
 */
package ru.altevel.settings.presentation.presenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit.MILLISECONDS

import javax.inject.Inject

import moxy.InjectViewState

import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.zenlalio.qasl_reader_lib.description.ScannerDescription
import ru.zenlalio.qasl_reader_lib.description.ScannerType
import ru.zenlalio.qasl_reader_lib.hardware.ScannerMode
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.diff_match_patch
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.domain.SettingsInteractor
import ru.altevel.settings.presentation.contract.ISettingsScannersView
import ru.altevel.settings.presentation.model.ScannerSettingsError

/**
 * Reference text the scanner is expected to return exactly; compareQrCode tests equality against
 * it and diffs against it on mismatch.
 */
private const val QR_CODE = "ATOL\u001DABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!\"%&'()*+,-./_:;=<>?"

@InjectViewState
@SettingsScope
class SettingsScannersPresenter @Inject constructor(
    private val scannersManager: IScannersManager,
    interactor: SettingsInteractor
) : SettingsHardwarePresenter<ISettingsScannersView>(interactor) {

    /**
     * Assigned only when the list update holds exactly one scanner, and left unchanged otherwise;
     * the mode branches and speedUp read it.
     */
    var scannerDescription: ScannerDescription? = null
    /**
     * Scanner events pass the filter only while this is true, and checkScanner is the only place
     * that sets it.
     */
    var isCheckScannerMode = false
    private var isTimerStarted = false
    private var scannerCode = ""
    /**
     * Errors build up here between scans: onChar clears the list at the start of a new scan, and
     * getErrorList, the timer and onScan append to it.
     */
    private val scannerErrors = arrayListOf<ScannerSettingsError>()
    /**
     * Index into scannerErrors of the error currently shown; showErrors needs it to be inside the
     * list.
     */
    private var currentErrorNumber = 0
    private var startTime = 0L
    /**
     * Holds the fallback timer so that onScan can cancel it when a full scan arrives first.
     */
    private var disposable: Disposable? = null

    override fun attachView(view: ISettingsScannersView) {
        super.attachView(view)
        subscribeOnScannerListUpdates()
    }

    private fun subscribeOnScannerListUpdates() {
        scannersManager.scannerListSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ scannerList ->
                viewState.showAtolScannerProfit(false)
                if (scannerList.isEmpty()) {
                    viewState.showEmptyView(true)
                    viewState.hideScannerList()
                    viewState.hideCheckScanner()
                    viewState.hideScannerSettings()
                    viewState.showSlowMode(false)
                    viewState.showChargingMode(false)
                } else {
                    viewState.showEmptyView(false)
                    // A scanner is disabled only if its mode is USB_VCOM while VCom is off; every
                    // other mode stays enabled.
                    scannerList.forEach {
                        it.isEnabled = it.mode != ScannerMode.USB_VCOM || scannersManager.isVComEnabled()
                    }
                    viewState.showScannerList(scannerList)
                    if (scannerList.size == 1) {
                        scannerDescription = scannerList.first()
                        when (scannerDescription?.mode) {
                            // A Bluetooth HID scanner hides the other panels and goes straight to
                            // the check.
                            ScannerMode.BT_HID -> {
                                viewState.showSlowMode(false)
                                viewState.hideCheckScanner()
                                viewState.hideScannerSettings()
                                viewState.showChargingMode(false)
                                checkScanner()
                            }
                            ScannerMode.USB_HID -> {
                                viewState.hideCheckScanner()
                                viewState.hideScannerSettings()
                                // A USB HID scanner is offered the slow-mode prompt (leading to
                                // speedUp) only when VCom is enabled and the scanner is not
                                // limited to HID; otherwise the check starts at once.
                                if (scannersManager.isVComEnabled() && scannerDescription?.hidModeOnly != true) {
                                    viewState.showSlowMode(true)
                                } else {
                                    viewState.showSlowMode(false)
                                    checkScanner()
                                }
                            }
                            ScannerMode.USB_VCOM -> {
                                viewState.showSlowMode(false)
                                // If VCom is off, checkScanner shows the no-subscription view for
                                // this mode instead of the check.
                                checkScanner()
                            }
                            ScannerMode.USB_PWR -> {
                                viewState.showSlowMode(false)
                                viewState.hideCheckScanner()
                                viewState.hideScannerSettings()
                                viewState.showChargingMode(true)
                            }
                            else -> {}
                        }
                    }
                }
            }, {
                timber().e(it)
            }).untilDetach()
        // Events are dropped until check mode is on, and events without scannerData are ignored.
        scannersManager.scannerEventProcessor.filter { scannerEvent -> isCheckScannerMode }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it.scannerData?.let { data ->
                    compareQrCode(data)
                }
            }, {
                timber().e(it)
            }).untilDetach()
    }

    /**
     * Errors are collected on every call, match or not. On a mismatch the view gets the character
     * diff of reference versus scanned text, plus a flag that is true only when errors exist and
     * the scanner type matches the one tested here.
     */
    private fun compareQrCode(code: String) {
        val errors = getErrorList(code)
        timber().i("!!! errors $errors")
        if (QR_CODE != code) {
            val diffs = diff_match_patch().diff_main(QR_CODE, code)
            viewState.showCodeFail(
                diffs,
                errors.isNotEmpty() && scannerDescription?.type == ScannerType.ATOL_IMPULSE_BT
            )
            SigmaAnalytics.optionsVcomInitialTest(false)
        } else {
            viewState.showCodeOk()
            SigmaAnalytics.optionsVcomInitialTest(true)
        }
    }

    fun onFix() {
        showErrors(scannerErrors.toList())
    }

    fun speedUp() {
        SigmaAnalytics.optionsActivateVcom()
        viewState.showSlowMode(false)
        scannerDescription?.let {
            viewState.showVComSettings(it.type)
            viewState.showAtolScannerProfit(it.type == ScannerType.UNKNOWN)
        }
    }

    fun onScannerClick(scanner: ScannerDescription) {
        if (!scanner.isConnected) {
            scannersManager.pair(scanner)
        }
    }

    fun isVComEnabled() = scannersManager.isVComEnabled()

    fun checkScanner() {
        // A null scannerDescription has a null mode, which differs from USB_VCOM, so the check is
        // shown in that case too.
        if (isVComEnabled() || scannerDescription?.mode != ScannerMode.USB_VCOM) {
            viewState.showSlowMode(false)
            viewState.showAtolScannerProfit(false)
            viewState.showCheckScanner()
            isCheckScannerMode = true
            SigmaAnalytics.optionsVcomTest()
        } else {
            viewState.hideCheckScanner()
            viewState.showNoSubscription()
        }
    }

    /**
     * Hides the check and shows the HID settings for the given scanner type.
     */
    fun hidMode(scanner: ScannerDescription) {
        SigmaAnalytics.optionsReturnKeyboardMode()
        viewState.hideCheckScanner()
        viewState.showHidSettings(scanner.type)
    }

    fun vcomMode() {
        viewState.hideCheckScanner()
        speedUp()
    }

    fun onUsbVcomMode() {
        viewState.showChargingMode(false)
        speedUp()
    }

    fun onUsbHidMode() {
        viewState.showChargingMode(false)
        // Does nothing when no single scanner has been chosen yet.
        scannerDescription?.let {
            hidMode(it)
        }
    }

    /**
     * Appends to the shared scannerErrors and returns that same list, not a copy. For example,
     * "12345" has no letters, so RS_SPEED and PREFIX_D2 are added, and two NO_GS errors follow if
     * character 29 is absent.
     */
    @Suppress("ComplexMethod")
    private fun getErrorList(code: String): List<ScannerSettingsError> {
        timber().i("!!! getErrorList $code")
        var letterCount = 0
        for (element in code) {
            if (element.isLetter()) {
                letterCount++
            }
        }
        timber().i("!!! Letter count $letterCount")
        if (letterCount < 5) {
            scannerErrors.add(ScannerSettingsError.RS_SPEED)
            scannerErrors.add(ScannerSettingsError.PREFIX_D2)
        }
        if (!code.contains(29.toChar())) {
            timber().i("!!! NO_GS")
            scannerErrors.add(ScannerSettingsError.NO_GS1)
            scannerErrors.add(ScannerSettingsError.NO_GS2)
        } else {
            timber().i("!!! HAS GS")
        }
        // A "]d2" prefix adds PREFIX_D2; with fewer than five letters as well, the list holds
        // PREFIX_D2 twice.
        if (!code.startsWith("]d2")) {
            timber().i("!!! NO D2")
        } else {
            timber().i("!!! PREFIX D2")
            scannerErrors.add(ScannerSettingsError.PREFIX_D2)
        }
        return scannerErrors
    }

    fun onChar(char: Char) {
        // Only a non-newline character starts a scan; it resets the error list, the error index,
        // the text and the start time, and starts the timer. A leading newline is still appended.
        if (!isTimerStarted) {
            if (char != '\n') {
                isTimerStarted = true
                scannerErrors.clear()
                currentErrorNumber = 0
                scannerCode = ""
                startTime = System.currentTimeMillis()
                startTimer()
            }
        }
        scannerCode = scannerCode.plus(char)
        timber().i("!!! onChar $char [$scannerCode]")
    }

    private fun startTimer() {
        // If onScan does not cancel it within 10000 ms, the timer records NO_EOL and compares
        // whatever characters have arrived.
        disposable = Observable.timer(10000L, MILLISECONDS, Schedulers.io())
            .subscribeIOAndObserveMain()
            .subscribe ({
                timber().i("!!! onTimer $scannerCode")
                scannerErrors.add(ScannerSettingsError.NO_EOL)
                compareQrCode(scannerCode)
                isTimerStarted = false
            })
    }

    /**
     * Elapsed time is measured from the first character. For example, a scan finishing 1500 ms
     * after it exceeds 1250, so LOW_SPEED is added before the comparison.
     */
    fun onScan(code: String) {
        disposable?.dispose()
        val time = System.currentTimeMillis() - startTime
        timber().i("!!! onScan $code Time $time")
        if (time > 1250L) {
            scannerErrors.add(ScannerSettingsError.LOW_SPEED)
        }
        compareQrCode(code)
        isTimerStarted = false
    }

    fun onNextStep() {
        // Advances while a later error exists. With three errors the index goes 0 to 1 to 2, and
        // at 2 the check restarts instead.
        if (currentErrorNumber < scannerErrors.size - 1) {
            currentErrorNumber++
            showErrors(scannerErrors.toList())
        } else {
            checkScanner()
        }
    }

    /**
     * Throws if currentErrorNumber is past the end of the list, for example when the list is
     * empty.
     */
    private fun showErrors(errors: List<ScannerSettingsError>) {
        viewState.showError(errors[currentErrorNumber])
    }
}
