/*
 * Drives a settings screen that binds a receipt printer to each workshop. On attach it starts LAN
 * printer discovery, loads the workshops of the current sell point menu with their saved printer
 * names, and shows or hides a block view depending on the WORKSHOPS subscription. Clicking a
 * workshop stores it in selectedWorkshop, switches the screen to the printer state and starts a
 * subscription to the device list that marks the printer already saved for that workshop. Printer
 * clicks, manual device adding, config saving and test printing all act on selectedWorkshop, so
 * they rely on onWorkshopClick having run since the last detach.
 */
package ru.altevel.settings.presentation.presenter

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.hardware.domain.helpers.DeviceConnectionHelper
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.usecase.IDeviceManager
import ru.zenlalio.print.lib.exceptions.ConnectionException
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager
import ru.altevel.settings.contract.ISettingsReceiptManager
import ru.altevel.settings.data.db.datasource.WorkshopDataSource
import ru.altevel.settings.data.db.model.Workshop
import ru.altevel.settings.data.utils.DiscoveryLanDeviceInteractor
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.domain.SettingsInteractor
import ru.altevel.settings.presentation.contract.DeviceAddingListener
import ru.altevel.settings.presentation.contract.ISettingsWorkshopView
import ru.altevel.settings.presentation.contract.PrinterConfigListener
import ru.altevel.settings.presentation.model.PrinterListItem
import ru.altevel.settings.presentation.model.ScreenState
import ru.altevel.settings.presentation.model.WorkshopListItem
import timber.log.Timber

@InjectViewState
@SettingsScope
class SettingsWorkshopPresenter
@Inject
constructor(
        private val workshopDataSource: WorkshopDataSource,
        private val workshopPrinterManager: WorkshopPrinterManager,
        private val deviceManager: IDeviceManager,
        private val settingsInteractor: SettingsInteractor,
        private val connectionHelper: DeviceConnectionHelper,
        private val discoveryLanDeviceInteractor: DiscoveryLanDeviceInteractor,
        private val sellPointPrefs: SellPointPreferencesHelper,
        private val subscriptionHelper: SubscriptionHelper,
        private val receiptManager: ISettingsReceiptManager
) : SettingsHardwarePresenter<ISettingsWorkshopView>(settingsInteractor), DeviceAddingListener,  PrinterConfigListener {

    // The only mutable state here: null before any workshop is clicked and again after detach.
    // While it is null, onPrinterClick does nothing, isDeviceSelected returns false, and test
    // printing and onConfigSave pass a null workshop id to the manager.
    private var selectedWorkshop: Workshop? = null
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

    }

    /**
     * Обнаружение локальных принтеров
     */
    override fun attachView(view: ISettingsWorkshopView?) {
        // The emitted items are ignored; only errors are logged. The progress indicator is turned
        // on when the stream is subscribed and off only on completion.
        super.attachView(view)
        // Начинаем обнаруживать локальные принтеры
        val discoveryDisposable = discoveryLanDeviceInteractor
                .discoverPrinters()
                .compose(RxSchedulersTransformer.getIOToMainTransformer())
                .doOnSubscribe { viewState.showProgress(true) }
                .doOnComplete { viewState.showProgress(false) }
                .subscribe(
                        {/* Do nothing */}
                ) { Timber.tag(javaClass.simpleName).e(it) }

        untilDetach(discoveryDisposable)
        // Loads the workshop list and checks the subscription on every attach, not just the first,
        // so the list and block view reflect the current data each time the screen returns.
        loadWorkshops()
        checkSubscriptionEnabled()

    }

    fun initWorkshopPrinterListSubscription() {
        // The 100 ms debounce collapses bursts of updates: three list changes within 50 ms produce
        // one updatePrinters call with the last list. The selection flag is computed at emission
        // time against whichever workshop is selected then.
        val printerListDiposable =
                deviceManager
                        .deviceListSubject
                        .debounce(100, TimeUnit.MILLISECONDS, Schedulers.io())
                        .switchMap { printers -> Flowable.just(filterPrinters(printers)) }
                        .map { printers ->
                            printers.map { device -> PrinterListItem(device, isDeviceSelected(device)) }
                        }
                        .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
                        .doOnNext { viewState.updatePrinters(it) }
                        .subscribe({}, Timber.tag(javaClass.simpleName)::e)
        untilDetach(printerListDiposable)
    }

    override fun detachView(view: ISettingsWorkshopView) {
        super.detachView(view)
        selectedWorkshop = null
    }
    /**
     * Отфильтровать список доступных принтеров
     */
    private fun filterPrinters(list: List<DeviceBean>): List<DeviceBean> {
        // Only two protocol/type pairs pass; a device with protocol ATOL_V3_FULL but type printer
        // is dropped, as is an ESC/P device of type fiscal.
        return list.filter { device ->
            ((device.protocol == "ATOL_V3_FULL") && (device.type == "fiscal") // фискальные (Атол)
                    || ((device.protocol == "ESC/P (нефискальный)") && (device.type == "printer")) // нефискальные
                    )
        }
    }

    /**
     * Принтер уже выбран?
     */
    private fun isDeviceSelected(device: DeviceBean): Boolean {
        // A device counts as selected only when both the IP address and the name equal those of
        // the printer saved for the selected workshop; same IP with a different name gives false.
        selectedWorkshop?.let {
            val savedPrinter = workshopPrinterManager.getWorkshopsPrinter(it.id)
            if (savedPrinter != null
                    && savedPrinter.ip_address == device.ip_address
                    && savedPrinter.name == device.name) return true
        }
        return false
    }

    /**
     * Загрузить имеющиеся цехи
     */
    private fun loadWorkshops() {
        workshopDataSource
                .queryForAllActualWorkshop(sellPointMenuId = sellPointPrefs.sellPointMenuId)
                .map { workshops ->
                    workshops.map {
                        // Workshops without a saved printer get an empty name rather than null.
                        val printerName = workshopPrinterManager.getWorkshopsPrinter(it.id)?.name ?: ""
                        WorkshopListItem(it, printerName)
                    }
                }
                .map { ScreenState.WorkshopsState(it) }
                .subscribeIOAndObserveMain()
                .subscribe(
                        viewState::changeState,
                        Timber.tag(javaClass.simpleName)::e
                ).also { untilDetach(it) }
    }

    /**
     * Нажали на цех
     */
    fun onWorkshopClick(workshop: Workshop) {
        // The workshop is set before the printer subscription starts so that isDeviceSelected
        // already compares against it on the first emission.
        selectedWorkshop = workshop
        settingsInteractor.setWorkshopTitle(workshop.name ?: "")
        viewState.changeState(ScreenState.PrintersState)
        initWorkshopPrinterListSubscription()
        SigmaAnalytics.connectKitchenPrinter()
    }

    /**
     * Печать тестового чека
     */
    fun printTestReceipt() {
        val testReceipt = receiptManager.getTestReceipt()

        // Runs on the IO scheduler with no main-thread observer; failures are only logged, and the
        // view gets no result.
        workshopPrinterManager
                .printTestWorkshopReceipt(selectedWorkshop?.id, testReceipt)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, Timber.tag(javaClass.simpleName)::e).also { untilDetach(it) }
    }

    override fun onAddDevice(device: DeviceBean) {
        // The connection check runs off the main thread. An Error result is turned into a
        // ConnectionException so that it reaches onAddPrinterError instead of the success branch.
        Single.fromCallable { connectionHelper.checkConnection(device) }
                .doOnSuccess {
                    if (it is DeviceConnectionHelper.Result.Error) {
                        throw ConnectionException(it.message)
                    }
                }
                .flatMapCompletable {
                    Completable.fromAction {
                        deviceManager.onDeviceFound(device)
                    }
                }
                .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
                .subscribe(
                        {
                            // The new item is built with isSelected false, so onPrinterClick takes
                            // the saving branch and binds the added device to the selected
                            // workshop.
                            onPrinterClick(PrinterListItem(device, false))
                            viewState.onPrinterAdded()
                        },
                        { viewState.onAddPrinterError(it) }
                ).also { untilDetach(it) }
    }

    // Toggles the binding: a selected printer is removed from the workshop, an unselected one is
    // saved through onConfigSave, and the item's flag is flipped in place to match.
    fun onPrinterClick(printer: PrinterListItem) {
        selectedWorkshop?.run {
            val workshopId = id
            when (printer.isSelected) {
                true -> {
                    workshopPrinterManager.removeWorkshopPrinter(workshopId)
                    printer.isSelected = false
                }
                false -> {
                    onConfigSave(printer.item)
                    printer.isSelected = true
                }
            }
            // Reports the change with the workshop name, or an empty string when it has none, and
            // the printer's own name.
            viewState.onPrinterStatusChanged(printer, name ?: "", printer.item.name)
        }

    }
    override fun onConfigSave(tunedPrinter: DeviceBean) {
        timber().i(tunedPrinter.toString())
        // Saving replaces whatever printer the manager holds for this workshop id; the stored
        // DeviceBean is what isDeviceSelected and loadWorkshops later read back.
        workshopPrinterManager.saveWorkshopPrinter(selectedWorkshop?.id, tunedPrinter)
    }

    private fun checkSubscriptionEnabled() {
        // When WORKSHOPS is disabled, SubscriptionHandler turns its current state into the block
        // types the view displays; otherwise any block view is hidden.
        if (!subscriptionHelper.isEnabled(Subscription.WORKSHOPS)) {
            val blockTypes = SubscriptionHandler.handle(
                    subscription = Subscription.WORKSHOPS,
                    state = subscriptionHelper.getSubscriptionState(Subscription.WORKSHOPS)
            )
            viewState.showBlockView(blockTypes)
        } else {
            viewState.hideBlockView()
        }
    }
}
