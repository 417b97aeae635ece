/*
 * Keeps the list of payment terminal entries and the one terminal currently selected, and routes
 * every payment command to that terminal's driver. The list starts with built-in entries
 * (standalone, and SigmaPay and SkyPos when the provider reports them) plus the saved terminal. It
 * is then rebuilt from each device-list emission that has devices of type "mpos". pair builds a
 * driver through TerminalProvider and hands it the shared subjects. The manager listens on the
 * connection subject and turns SUCCESS and FAIL items into pairing status and saved preferences.
 * setupTerminals must run first; every later change reaches the UI as the same list instance
 * pushed through terminalsBeansSubject.
 */
package ru.zenlalio.terminal.domain.manager

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import ru.zenlalio.hardware.IDeviceListSubjectProvider
import ru.zenlalio.hardware.domain.helpers.UsbHelper
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.hardware.domain.model.DeviceDictionary
import ru.zenlalio.terminal.data.Terminal
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalState
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.TerminalTransactionProgressType
import ru.zenlalio.terminal.domain.model.TerminalAction
import ru.zenlalio.terminal.domain.model.TerminalBean
import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalError
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalErrorType
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper
import ru.zenlalio.terminal.domain.provider.TerminalProvider
import ru.zenlalio.terminal.domain.provider.TerminalType
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.setMoneyScale
import ru.altevel.base.utils.extensions.timber

/**
 * currentTerminalBean (the selected entry) and currentTerminal (its driver) are set together by
 * pair and createTerminal and cleared together by clearTerminalInfo. The exception is
 * STANDALONE_POS, where the bean is set but the driver stays null.
 */
@PerApp
class TerminalManager @Inject constructor(
    private val terminalPreferencesHelper: TerminalPreferencesHelper,
    private val usbHelper: UsbHelper,
    private val deviceListSubjectProvider: IDeviceListSubjectProvider,
    private val terminalProvider: TerminalProvider,
    private val buildInfoProvider: IBuildInfoProvider,
) {

    /**
     * A BehaviorProcessor, so a new subscriber gets the last list at once. publishTerminals always
     * pushes the same CopyOnWriteArrayList object, so a held reference also sees later changes.
     * subscribeToEmergentDisconnect listens here too.
     */
    val terminalsBeansSubject: BehaviorProcessor<List<TerminalBean>> = BehaviorProcessor.create()
    /**
     * Passed to every driver; the manager only writes here, to report a lost connection. A
     * PublishSubject keeps no items, so anything sent before a subscriber attaches is lost.
     */
    val terminalTransactionSubject = PublishSubject.create<TerminalTransactionProgressItem>()
    /**
     * Drivers report connection results here, and subscribeToTerminalProgress turns them into
     * pairing status. The manager also sends its own items here: a success for STANDALONE_POS, an
     * unsupported-soft error, and connection-lost errors.
     */
    val terminalConnectionSubject = PublishSubject.create<TerminalTransactionProgressItem>()
    /**
     * Only handed to the drivers; nothing in this class reads it or sends to it.
     */
    val terminalActionSubject = PublishSubject.create<TerminalAction>()

    /**
     * Decides whether setupTerminals adds a SIGMA_PAY_POS entry; hasSkyPos does the same for
     * SKY_TECH_POS.
     */
    fun hasAtolPay(): Boolean {
        return terminalProvider.hasAtolPay()
    }

    fun hasSkyPos(): Boolean {
        return terminalProvider.hasSkyPos()
    }

    /**
     * Null when nothing is paired, for STANDALONE_POS, or when the provider returned no driver.
     * Every command below uses ?. on it, so in those cases commands silently do nothing.
     */
    private var currentTerminal: Terminal? = null
    /**
     * Holds the two subscriptions made by subscribeToUpdates. pair and clearTerminalInfo call
     * clear(), not dispose(), so the container can take the next driver's subscriptions.
     */
    private val terminalProgressCompositeDisposable = CompositeDisposable()
    private var deviceManagerListDisposable: Disposable? = null
    /**
     * Loaded from preferences, so it may be a different object from the list entry for the same
     * device; updatePairingInfo copies its status across by isSameDevice.
     */
    private var currentTerminalBean: TerminalBean? = null
    /**
     * Copy-on-write, so the device subscription can call retainAll and += while other code
     * iterates the list with any, firstOrNull or publishing.
     */
    private val terminalsBeansList: CopyOnWriteArrayList<TerminalBean> = CopyOnWriteArrayList()

    /**
     * Order: start listening for devices, load the saved terminal, add the built-in entries, then
     * add the saved terminal and rebuild its driver if no entry matches it yet.
     */
    fun setupTerminals() {

        timber().i("setupTerminals, model=[${buildInfoProvider.deviceModel}]")

        subscribeToDevicesUpdates()
        // The saved bean becomes current before any driver exists; currentTerminal stays null
        // until createTerminal below or a later pair.
        currentTerminalBean = terminalPreferencesHelper.getTerminal()
        // The standalone entry is always added, and it is PAIRED only when the saved terminal is
        // STANDALONE_POS.
        addStandalonePosTerminal(currentTerminalBean)

        if (hasAtolPay()) {
            timber().i("addSigmaPayTerminal")
            addSigmaPayTerminal(currentTerminalBean)
        }

        if (hasSkyPos()) {
            timber().i("addSkyPosTerminal")
            addSkyPosTerminal(currentTerminalBean)
        }

        // Copied to a local val so the smart cast holds; currentTerminalBean is a mutable
        // property.
        val beanForAdding = currentTerminalBean
        if (beanForAdding != null) {
            // needToAddDevice also appends the bean to the list when it returns true. For a saved
            // SIGMA_PAY_POS bean, addSigmaPayTerminal skipped its placeholder, so the saved object
            // itself becomes the list entry here.
            if (needToAddDevice(beanForAdding)) {

                // Looks up a fresh deviceId by vendorId and productId; when null comes back, the
                // saved id is kept.
                val deviceIdAfterReboot = usbHelper
                    .getDeviceIdAfterReboot(beanForAdding.vendorId, beanForAdding.productId)

                if (deviceIdAfterReboot != null) {
                    beanForAdding.deviceId = deviceIdAfterReboot
                }

                // A saved PAIRED terminal goes back to PAIRING until a SUCCESS item sets PAIRED
                // again. Any other saved status becomes UNPAIRED.
                beanForAdding.status = if (beanForAdding.status == DeviceBean.Status.PAIRED)
                    DeviceBean.Status.PAIRING
                else
                    DeviceBean.Status.UNPAIRED

                // currentTerminalBean already points at beanForAdding, so createTerminal builds
                // the driver for the current terminal and subscribes to it.
                createTerminal(beanForAdding)

                // USB-style terminals only get their status mirrored and published here, with no
                // connect attempt. SIGMA_PAY_POS and SKY_TECH_POS connect at once; createTerminal
                // has already saved them to preferences.
                if (beanForAdding.deviceCode !=
                    DeviceCode.SIGMA_PAY_POS &&
                    beanForAdding.deviceCode !=
                    DeviceCode.SKY_TECH_POS
                ) {
                    updatePairingInfo(beanForAdding)
                    publishTerminals()
                } else {
                    connectTerminal()
                }
            }
        }
    }

    /**
     * Each device-list emission rebuilds the non-built-in part of the list and reconciles the
     * current terminal with the new device beans, then publishes.
     */
    private fun subscribeToDevicesUpdates() {
        timber().i("subscribeToDevicesUpdates")
        // The filter runs inside flatMap through a Flowable. onBackpressureBuffer keeps every list
        // when the subscriber lags instead of dropping any.
        deviceManagerListDisposable = deviceListSubjectProvider.deviceListSubject
            .flatMap { filterTerminalsByMPOS(it) }
            .onBackpressureBuffer()
            .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
            .subscribe {
                timber().i("subscribeToDevicesUpdates, devices list changed")

                // Drops every entry except the three built-in codes, including a saved USB
                // terminal added in setupTerminals. A device missing from this emission therefore
                // disappears from the published list, which is what subscribeToEmergentDisconnect
                // reacts to.
                terminalsBeansList.retainAll { (it.deviceCode == DeviceCode.STANDALONE_POS) || (it.deviceCode == DeviceCode.SIGMA_PAY_POS) || (it.deviceCode == DeviceCode.SKY_TECH_POS) }
                // Each new device bean becomes an entry by these rules. With no current terminal,
                // or for a different device, the fresh bean is used. For the same device with the
                // same deviceId, the current bean object itself is reused, so its status and list
                // membership stay tied to currentTerminalBean. For the same device with a new
                // deviceId, one of the two handlers below decides.
                terminalsBeansList += it.map { TerminalBean.createFromDeviceBean(it) }.map {
                    // The log runs before the elvis; return@map leaves only this lambda, yielding
                    // the fresh bean when nothing is current.
                    val currentBean = currentTerminalBean.also { timber().i("currentTerminalBean = " + it) }
                        ?: return@map it.also { timber().i("currentTerminalBean = NULL") }
                    val terminalBean = it
                    if (currentBean.isSameDevice(terminalBean)) {
                        timber().i("subscribeToDevicesUpdates, beans are the same\nterminalBean - $terminalBean\ncurrentTerminalBean - $currentBean")
                        if (currentBean.deviceId != terminalBean.deviceId) {
                            timber().i("beans ids' are NOT the same\nterminalBean - $terminalBean\ncurrentTerminalBean - $currentBean")
                            // Drivers that need library permission keep the current bean object
                            // and get it patched in place. Any other driver is re-paired on a new
                            // bean and reconnected.
                            return@map if (doesCurrentTerminalNeedToProcessLibraryPermission()) {
                                processDeviceIdChangeForLibraryPermission(terminalBean)
                            } else {
                                processDefaultDeviceIdChange(terminalBean)
                            }
                        } else {
                            timber().i("beans ids' are the same\nterminalBean - $terminalBean\ncurrentTerminalBean - $currentBean")
                            return@map currentBean
                        }
                    } else {
                        return@map terminalBean
                    }
                }
                publishTerminals()
            }
    }

    /**
     * Copies extraData and protocol from the current bean to the fresh one, since createTerminal
     * picks the driver by extraData. Then it clears, pairs and connects, and returns the fresh
     * bean as the list entry. The copies must come first: clearTerminalInfo sets
     * currentTerminalBean to null and the !! would then throw. Callers ensure the bean is non-null
     * on entry.
     */
    private fun processDefaultDeviceIdChange(terminalBean: TerminalBean): TerminalBean {
        timber().i("processDefaultDeviceIdChange, terminalBean - $terminalBean")
        terminalBean.extraData = currentTerminalBean!!.extraData
        terminalBean.protocol = currentTerminalBean!!.protocol
        clearTerminalInfo()
        pair(terminalBean)
        connectTerminal()
        return terminalBean
    }

    /**
     * Updates the existing current bean in place: a new random id, plus deviceId and status taken
     * from the fresh bean. The driver is left as it is and not reconnected. Returning that same
     * object keeps the list entry and currentTerminalBean identical. The local val shadows the
     * property only for readability of the !! access.
     */
    private fun processDeviceIdChangeForLibraryPermission(terminalBean: TerminalBean): TerminalBean {
        timber().i("processDeviceIdChangeForLibraryPermission, terminalBean - $terminalBean")
        val currentTerminalBean = currentTerminalBean!!
        currentTerminalBean.id = UUID.randomUUID()
        currentTerminalBean.deviceId = terminalBean.deviceId
        currentTerminalBean.status = terminalBean.status
        return currentTerminalBean
    }

    /**
     * False when no terminal is selected; isSkyPos behaves the same way.
     */
    fun isSigmaPay(): Boolean {
        return currentTerminalBean?.deviceCode == DeviceCode.SIGMA_PAY_POS
    }

    fun isSkyPos(): Boolean {
        return currentTerminalBean?.deviceCode == DeviceCode.SKY_TECH_POS
    }

    fun getTerminalCode(): DeviceCode {
        return currentTerminalBean?.deviceCode ?: DeviceCode.UNKNOWN
    }

    /**
     * Does nothing when there is no driver.
     */
    fun getTransactionInfo(rrn: String?) {
        currentTerminal?.getTransactionInfo(rrn = rrn)
    }

    /**
     * Keeps only devices whose type is exactly "mpos", case-sensitive. An empty result still emits
     * an empty list, which clears all non-built-in entries at the retainAll above.
     */
    private fun filterTerminalsByMPOS(devices: List<DeviceBean>): Flowable<List<DeviceBean>> {
        return Flowable.fromCallable {
            val list = mutableListOf<DeviceBean>()
            devices.forEach {
                if (it.type == "mpos") {
                    list.add(it)
                }
            }
            return@fromCallable list
        }

    }

    /**
     * Chooses a driver factory. isUcs overrides the device code. For the generic USB and Bluetooth
     * codes and INGENICO_IPP320*, an extraData of exactly "SBERBANK" selects
     * createSberbankTerminal. Each factory subscribes only when the provider returns a driver. If
     * it returns null, currentTerminal ends up null while the bean stays current, typically still
     * PAIRING.
     */
    private fun createTerminal(terminalBean: TerminalBean) {
        timber().i("createTerminal \n$terminalBean")
        if (terminalBean.isUcs) {
            currentTerminal = createUcsTerminal(terminalBean)
        } else {
            when (terminalBean.deviceCode) {
                DeviceCode.PAX_Q25 -> {
                    currentTerminal = createUcsTerminal(terminalBean)
                }
                DeviceCode.KOZEN_P12 -> {
                    currentTerminal = createSberbankTerminal(terminalBean)
                }
                DeviceCode.BLUETOOTH_BSPB,
                DeviceCode.VERIFONE,
                DeviceCode.VERIFONE_VX680_USB,
                DeviceCode.VERIFONE_VX520_USB,
                DeviceCode.VERIFONE_VX820_USB,
                DeviceCode.VERIFONE_VX805_USB,
                DeviceCode.VERIFONE_VX825_USB,
                DeviceCode.VERIFONE_VX52G_USB,
                DeviceCode.VERIFONE_VX68C_USB,
                DeviceCode.VERIFONE_VX68B_USB,
                DeviceCode.VERIFONE_VX68W_USB,
                DeviceCode.VERIFONE_VX675_USB,
                DeviceCode.VERIFONE_VX52S_USB,
                DeviceCode.VERIFONE_VX820D_USB,
                DeviceCode.VERIFONE_VX805D_USB,
                DeviceCode.VERIFONE_VX68G_USB,
                DeviceCode.VERIFONE_VX67G_USB,
                DeviceCode.VERIFONE_VX6903G_USB,
                DeviceCode.VERIFONE_VX685_USB,
                DeviceCode.VERIFONE_P400,
                DeviceCode.PAX_USB,
                DeviceCode.PAX_S300,
                -> {
                    currentTerminal = if (terminalBean.extraData == "SBERBANK") {
                        createSberbankTerminal(terminalBean)
                    } else {
                        createDualConnectorTerminal(terminalBean)
                    }
                }
                DeviceCode.PAX_USB_SBERBANK -> {
                    if (terminalBean.extraData == "SBERBANK") {
                        currentTerminal = createSberbankTerminal(terminalBean)
                    } else {
                        // Without the "SBERBANK" marker this code is refused. Everything current
                        // is cleared and the bean is marked UNPAIRED. When called from pair,
                        // pair's later updatePairingInfo keeps UNPAIRED, because it reads the
                        // status this branch just set. The error item has no subscriber from this
                        // manager, since clearTerminalInfo cleared the subscriptions.
                        clearTerminalInfo()
                        terminalBean.status = DeviceBean.Status.UNPAIRED
                        updatePairingInfo(terminalBean)
                        publishTerminals()
                        terminalConnectionSubject.onNext(
                            TerminalTransactionProgressItem.createErrorItem(
                                PosTerminalError(
                                    PosTerminalErrorType.CONNECTION,
                                    "Unsupported terminal soft"
                                )
                            )
                        )
                    }
                }
                // Ingenico support
                DeviceCode.INGENICO_IPP320,
                DeviceCode.INGENICO_IPP320_NEW,
                -> {
                    currentTerminal = if (terminalBean.extraData == "SBERBANK") {
                        createSberbankTerminal(terminalBean)
                    } else {
                        createIngenicoTerminal(terminalBean)
                    }
                }
                DeviceCode.CASTLES_EFT_POS_TERMINAL,
                DeviceCode.TERMINAL_V10,
                -> {
                    currentTerminal = createCastlesTerminal(terminalBean)
                }
                DeviceCode.INGENICO_LANE_3000 -> {
                    currentTerminal = createIngenicoTerminal(terminalBean)
                }
                // The standalone terminal has no driver; success is reported at once.
                // checkTransactionData handles it here, and the item is also emitted on
                // terminalConnectionSubject, which the subscription just added receives too.
                DeviceCode.STANDALONE_POS -> {
                    currentTerminal = null
                    subscribeToUpdates()
                    val successItem = TerminalTransactionProgressItem.createSuccessItem(PosTerminalResponse())
                    checkTransactionData(successItem)
                    terminalConnectionSubject.onNext(successItem)

                }
                DeviceCode.SIGMA_PAY_POS -> {
                    // These two terminal types are saved to preferences before any connection
                    // result, unlike the others, which are saved in onTransactionSuccess.
                    terminalPreferencesHelper.saveTerminal(terminalBean)
                    currentTerminal = createSigmaPayTerminal(terminalBean)
                }
                DeviceCode.SKY_TECH_POS -> {
                    terminalPreferencesHelper.saveTerminal(terminalBean)
                    currentTerminal = createSkyPosTerminal(terminalBean)
                }
                else -> {
                    clearTerminalInfo()
                }
            }
        }
    }

    /**
     * Every factory below follows this pattern: pass the bean and the three shared subjects to the
     * provider, and subscribe only if a driver comes back. They differ only in the TerminalType
     * variant.
     */
    private fun createDualConnectorTerminal(terminalBean: TerminalBean): Terminal? {
        timber().i("createDualConnectorTerminal, terminalBean - $terminalBean")
        val terminal = terminalProvider.createTerminal(TerminalType.DualConnector(
            terminalBean,
            terminalTransactionSubject,
            terminalConnectionSubject,
            terminalActionSubject
        ))
        if (terminal != null) {
            subscribeToUpdates()
        }
        return terminal
    }

    private fun createSberbankTerminal(terminalBean: TerminalBean): Terminal? {
        timber().i("createSberbankTerminal, terminalBean - $terminalBean")
        val terminal = terminalProvider.createTerminal(TerminalType.Sberbank(
            terminalBean,
            terminalTransactionSubject,
            terminalConnectionSubject,
            terminalActionSubject
        ))
        if (terminal != null) {
            subscribeToUpdates()
        }
        return terminal
    }

    private fun createIngenicoTerminal(terminalBean: TerminalBean): Terminal? {
        timber().i("createIngenicoTerminal, terminalBean - $terminalBean")
        val terminal = terminalProvider.createTerminal(TerminalType.Ingenico(
            terminalBean,
            terminalTransactionSubject,
            terminalConnectionSubject,
            terminalActionSubject
        ))
        if (terminal != null) {
            subscribeToUpdates()
        }
        return terminal
    }

    private fun createUcsTerminal(terminalBean: TerminalBean): Terminal? {
        timber().i("createUcsTerminal, terminalBean - $terminalBean")
        val terminal = terminalProvider.createTerminal(TerminalType.Ucs(
            terminalBean,
            terminalTransactionSubject,
            terminalConnectionSubject,
            terminalActionSubject
        ))
        if (terminal != null) {
            subscribeToUpdates()
        }
        return terminal
    }

    private fun createCastlesTerminal(terminalBean: TerminalBean): Terminal? {
        timber().i("createCastlesTerminal, terminalBean - $terminalBean")
        val terminal = terminalProvider.createTerminal(TerminalType.Castles(
            terminalBean,
            terminalTransactionSubject,
            terminalConnectionSubject,
            terminalActionSubject
        ))
        if (terminal != null) {
            subscribeToUpdates()
        }
        return terminal
    }

    private fun createSigmaPayTerminal(terminalBean: TerminalBean): Terminal? {
        val terminal = terminalProvider.createTerminal(TerminalType.SigmaPay(
            terminalBean,
            terminalTransactionSubject,
            terminalConnectionSubject,
            terminalActionSubject
        ))
        if (terminal != null) {
            subscribeToUpdates()
        }
        return terminal
    }

    private fun createSkyPosTerminal(terminalBean: TerminalBean) : Terminal? {
        val terminal = terminalProvider.createTerminal(TerminalType.SkyPos(
            terminalBean,
            terminalTransactionSubject,
            terminalConnectionSubject,
            terminalActionSubject
        ))
        if (terminal != null) {
            subscribeToUpdates()
        }
        return terminal
    }

    /**
     * Adds two subscriptions to the composite on each call. Callers clear the composite first
     * (pair, clearTerminalInfo); otherwise the subscriptions would stack and every item would be
     * handled more than once.
     */
    private fun subscribeToUpdates() {
        subscribeToTerminalProgress()
        subscribeToEmergentDisconnect()
    }

    /**
     * Routes every connection item to checkTransactionData. An error item from Rx ends this
     * subscription after logging, and later items are not seen until the next subscribeToUpdates.
     */
    private fun subscribeToTerminalProgress() {
        timber().i("subscribeToTerminalProgress")
        terminalProgressCompositeDisposable.add(
            terminalConnectionSubject
                .compose(RxSchedulersTransformer.getIOToMainTransformer())
                .subscribe({ checkTransactionData(it) },
                    { timber().e(it) })
        )
    }

    /**
     * Fires when a published list no longer holds the current bean while the driver reports
     * HAS_TRANSACTION. For example, a USB terminal unplugged mid-payment drops out at retainAll,
     * publishTerminals emits, and both filters pass. The CONNECTION error goes to both subjects,
     * and the connection one reaches onTransactionFailed, which marks the terminal UNPAIRED.
     */
    private fun subscribeToEmergentDisconnect() {
        timber().i("subscribeToEmergentDisconnect")
        terminalProgressCompositeDisposable.add(
            terminalsBeansSubject
                .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
                .onBackpressureBuffer()
                .filter {
                    (currentTerminal?.getTerminalState() == TerminalState.HAS_TRANSACTION).also {
                        timber().i("subscribeOnDeviceListChanges isTransactionNow - ${it}, currentTerminalBean - ${currentTerminalBean}")
                    }
                }
                .filter {
                    // The state filter comes first, so this contains check runs only during a
                    // transaction. contains uses the bean's equals.
                    !it.contains(currentTerminalBean).also {
                        timber().i("subscribeOnDeviceListChanges list doesn't contain current terminal - ${it},  currentTerminalBean - ${currentTerminalBean}")
                    }
                }
                .subscribe({
                    timber().i("subscribeOnDeviceListChanges create error,  currentTerminalBean - ${currentTerminalBean}, list - ${it}")
                    TerminalTransactionProgressItem.createErrorItem(PosTerminalError(
                        PosTerminalErrorType.CONNECTION,
                        "card_connection_lost"
                    )).also {
                        terminalTransactionSubject.onNext(it)
                        terminalConnectionSubject.onNext(it)
                    }
                },
                    { timber().e(it) })
        )
    }

    /**
     * Only SUCCESS and FAIL change pairing state; other progress types are just logged.
     */
    private fun checkTransactionData(data: TerminalTransactionProgressItem) {
        timber().i("checkTransactionData, type - ${data.type}")
        when (data.type) {
            (TerminalTransactionProgressType.SUCCESS) -> {
                onTransactionSuccess(data)
            }
            TerminalTransactionProgressType.FAIL -> {
                onTransactionFailed(data)
            }
            else -> {
                timber().i("Unsupported data - ${data.type}")
            }
        }
    }

    /**
     * Marks the current terminal PAIRED, saves it and, when the response carries one, its serial
     * number. With no current bean, saveTerminal gets null, the same value clearTerminalInfo
     * stores.
     */
    private fun onTransactionSuccess(data: TerminalTransactionProgressItem) {
        timber().i("onTransactionSuccess, currentTerminalBean - $currentTerminalBean")
        currentTerminalBean?.let {
            it.status = DeviceBean.Status.PAIRED
            updatePairingInfo(it)
            it.timber().i("onTransactionSuccess, setPaired - $it")
        }
        terminalPreferencesHelper.saveTerminal(currentTerminalBean)
        data.response?.sn?.let { sn ->
            terminalPreferencesHelper.saveTerminalSn(sn)
        }
        publishTerminals()
    }

    /**
     * A null error or any type other than CONNECTION means the terminal answered, so it stays
     * PAIRED. Beans marked "SBERBANK" are not saved here. A CONNECTION error marks it UNPAIRED in
     * memory only: preferences and the driver are left as they are.
     */
    private fun onTransactionFailed(data: TerminalTransactionProgressItem) {
        timber().i("onTransactionFailed, error - ${data.error}")
        if (data.error?.type != PosTerminalErrorType.CONNECTION) {
            currentTerminalBean?.let {
                it.status = DeviceBean.Status.PAIRED
                updatePairingInfo(it)
                if (it.extraData != "SBERBANK") {
                    terminalPreferencesHelper.saveTerminal(it)
                    data.response?.sn?.let { sn ->
                        terminalPreferencesHelper.saveTerminalSn(sn)
                    }
                }
            }
            publishTerminals()
        } else {
            currentTerminalBean?.let {
                it.status = DeviceBean.Status.UNPAIRED
                updatePairingInfo(it)
            }
            publishTerminals()
        }
    }

    /**
     * Null gives false. Otherwise it returns true, and appends the bean to the list, only when no
     * entry isSameDevice with it.
     */
    private fun needToAddDevice(terminalBean: TerminalBean?): Boolean {
        return (terminalBean != null && !isKnownDevice(terminalBean)).also {
            if (it && terminalBean != null) terminalsBeansList.add(terminalBean)
        }.also {
            timber().i("needToAddDevice - ${it}, terminalBean - ${terminalBean}")
        }
    }

    private fun isKnownDevice(terminalBean: TerminalBean): Boolean {
        return terminalsBeansList.any { it.isSameDevice(terminalBean) }.also {
            timber().i("isKnownDevice - $it, terminalBean - $terminalBean") }
    }

    /**
     * Always adds a fresh entry built from DeviceDictionary rather than the saved object. A
     * missing dictionary entry throws and aborts setupTerminals.
     */
    private fun addStandalonePosTerminal(terminalBean: TerminalBean?) {
        timber().i("addStandalonePosTerminal, terminalBean - $terminalBean")

        val deviceBean = DeviceDictionary
            .getDeviceByID(DeviceCode.STANDALONE_POS) ?: throw RuntimeException("Not found! ${DeviceCode.STANDALONE_POS}")

        val bean = TerminalBean(

            name = deviceBean.name,
            protocol = deviceBean.protocol,
            iface = deviceBean.connectionInterface,
            deviceCode = deviceBean.id,
            status = if (terminalBean != null &&
                terminalBean.deviceCode == DeviceCode.STANDALONE_POS
            ) {
                DeviceBean.Status.PAIRED
            } else {
                DeviceBean.Status.UNPAIRED
            }
        )


        terminalsBeansList.add(bean)
    }

    /**
     * Adds an UNPAIRED placeholder unless the saved terminal is SIGMA_PAY_POS; in that case
     * setupTerminals adds the saved bean itself through needToAddDevice.
     */
    private fun addSigmaPayTerminal(terminalBean: TerminalBean?) {
        timber().i("addSigmaPayTerminal, terminalBean - $terminalBean")

        val deviceBean = DeviceDictionary.getDeviceByID(DeviceCode.SIGMA_PAY_POS) ?: throw RuntimeException("Not found! ${DeviceCode.SIGMA_PAY_POS}")
        if (terminalBean == null || !(terminalBean.deviceCode == DeviceCode.SIGMA_PAY_POS)) {

            val bean = TerminalBean(
                name = deviceBean.name,
                protocol = deviceBean.protocol,
                iface = deviceBean.connectionInterface,
                deviceCode = deviceBean.id,
                status = DeviceBean.Status.UNPAIRED
            )


            terminalsBeansList.add(bean)
        }
    }

    /**
     * Same rule as addSigmaPayTerminal, for SKY_TECH_POS.
     */
    private fun addSkyPosTerminal(terminalBean: TerminalBean?) {
        timber().i("addSkyPosTerminal, terminalBean - $terminalBean")

        val deviceBean = DeviceDictionary.getDeviceByID(DeviceCode.SKY_TECH_POS) ?: throw RuntimeException("Not found! ${DeviceCode.SKY_TECH_POS}")
        if (terminalBean == null || !(terminalBean.deviceCode == DeviceCode.SKY_TECH_POS)) {

            val bean = TerminalBean(
                name = deviceBean.name,
                protocol = deviceBean.protocol,
                iface = deviceBean.connectionInterface,
                deviceCode = deviceBean.id,
                status = DeviceBean.Status.UNPAIRED
            )


            terminalsBeansList.add(bean)
        }
    }
    /**
     * pair does not connect; callers must call connectTerminal afterwards, except for
     * STANDALONE_POS, which reports success inside createTerminal.
     */
    fun pair(terminalBean: TerminalBean) {
        timber().i("pair, terminalBean - $terminalBean")
        // A paired previous bean is marked UNPAIRED in the list. Any previous terminal's
        // subscriptions are cleared and the terminal is disconnected.
        if (currentTerminalBean != null && currentTerminalBean?.isPaired == true) {
            currentTerminalBean?.status = DeviceBean.Status.UNPAIRED
            updatePairingInfo(currentTerminalBean!!)
        }
        terminalProgressCompositeDisposable.clear()
        currentTerminal?.disconnect()
        currentTerminal = null
        // Set before createTerminal because the standalone success path reads currentTerminalBean.
        // Trace: status PAIRING, then onTransactionSuccess sets PAIRED, then updatePairingInfo
        // below mirrors PAIRED into the list.
        currentTerminalBean = terminalBean
        terminalBean.status = DeviceBean.Status.PAIRING
        createTerminal(terminalBean)
        updatePairingInfo(terminalBean)
        publishTerminals()
    }

    /**
     * With nothing selected this still clears preferences and republishes the list.
     */
    fun unpair() {
        timber().i("unpair, currentTerminalBean - $currentTerminalBean")
        destroyTerminal(currentTerminalBean)
    }

    /**
     * The parameter keeps the bean after clearTerminalInfo sets the field to null, so its UNPAIRED
     * status can still be mirrored first.
     */
    private fun destroyTerminal(terminalBean: TerminalBean?) {
        timber().i("destroyTerminal, terminalBean - $terminalBean")
        if (terminalBean != null) {
            terminalBean.status = DeviceBean.Status.UNPAIRED

            updatePairingInfo(terminalBean)
        }
        clearTerminalInfo()
        publishTerminals()
    }

    /**
     * Subscriptions are cleared before disconnect, so items emitted while disconnecting are not
     * handled by checkTransactionData. Saving null means the next setupTerminals restores nothing
     * and isStandalonePosTerminalAvailable turns false.
     */
    private fun clearTerminalInfo() {
        timber().i("clearTerminalInfo, currentTerminalBean - $currentTerminalBean")
        terminalProgressCompositeDisposable.clear()

        currentTerminalBean = null
        currentTerminal?.disconnect()
        currentTerminal = null
        terminalPreferencesHelper.saveTerminal(null)
    }

    /**
     * Login and password are read from preferences on every call; without a driver nothing
     * happens.
     */
    fun connectTerminal() {
        timber().i("connectTerminal, currentTerminalBean - $currentTerminalBean")
        currentTerminal?.connect(
            login = terminalPreferencesHelper.getLogin(),
            password = terminalPreferencesHelper.getPassword()
        )
    }

    /**
     * The amount goes through setMoneyScale once, so the log and the driver get the same value.
     * The refund and cancel calls below do the same and pass rrnCode through even when it is null.
     */
    fun startPaymentTransaction(amount: BigDecimal) {
        val realAmount = amount.setMoneyScale()
        timber().i("startPaymentTransaction, currentTerminalBean - $currentTerminalBean, amount - $realAmount")
        currentTerminal?.startPaymentTransaction(realAmount)
    }

    fun startQrPaymentTransaction(amount: BigDecimal) {
        val realAmount = amount.setMoneyScale()
        timber().i("startQrPaymentTransaction, currentTerminalBean - $currentTerminalBean, amount - $realAmount")
        currentTerminal?.startQrPaymentTransaction(realAmount)
    }

    fun startRefundTransaction(amount: BigDecimal, rrnCode: String?) {
        val realAmount = amount.setMoneyScale()
        timber().i("startRefundTransaction, currentTerminalBean - $currentTerminalBean, amount - $realAmount, rrnCode - $rrnCode")
        currentTerminal?.startRefundTransaction(realAmount, rrnCode)
    }

    fun startCancelTransaction(amount: BigDecimal, rrnCode: String?) {
        val realAmount = amount.setMoneyScale()
        timber().i("startCancelTransaction, currentTerminalBean - $currentTerminalBean, amount - $realAmount, rrnCode - $rrnCode")
        currentTerminal?.startCancelTransaction(realAmount, rrnCode)
    }

    fun startCancelLastTransaction(amount: BigDecimal, rrnCode: String?) {
        val realAmount = amount.setMoneyScale()
        timber().i("startCancelLastTransaction, currentTerminalBean - $currentTerminalBean, amount - $realAmount, rrnCode - $rrnCode")
        currentTerminal?.startCancelLastTransaction(realAmount, rrnCode)
    }

    fun interruptTransaction() {
        timber().i("interruptTransaction, currentTerminalBean - $currentTerminalBean")
        currentTerminal?.interruptTransaction()
    }

    /**
     * Both times default to 0L when the caller omits them and are passed to the driver unchanged.
     */
    fun startCloseShiftTransaction(openTime: Long = 0L, closeTime: Long = 0L) {
        timber().i(
            "startCloseShiftTransaction, currentTerminalBean - $currentTerminalBean, openTime - " +
                    "$openTime, closeTime - $closeTime"
        )
        currentTerminal?.startCloseShiftTransaction(openTime, closeTime)
    }

    /**
     * Empty when there is no driver, including for STANDALONE_POS.
     */
    val supportedMenuCommands: List<TerminalMenuCommand> get() {
        return currentTerminal?.getSupportedMenuCommands() ?: listOf()
    }

    fun executeMenuCommand(command: TerminalMenuCommand) {
        timber().i("executeMenuCommand, currentTerminalBean - $currentTerminalBean")
        currentTerminal?.executeMenuCommand(command)
    }

    /**
     * A saved STANDALONE_POS wins over any driver. The also is attached to NotSpecified, so the
     * log runs only when there is no driver to ask.
     */
    fun getPosTerminalType(): ReaderType {
        return if (isStandalonePosTerminalAvailable()) {
            ReaderType.StandalonePos
        } else {
            currentTerminal?.getType() ?: ReaderType.NotSpecified.also {
                timber().i("getPosTerminalType - $it")
            }
        }
    }

    /**
     * SigmaPay and SkyPos always count as connected. Otherwise USB presence of deviceId is checked
     * first, with "" when nothing is selected. If the device is absent, only a saved standalone
     * terminal gives true. If it is present, the driver decides, falling back to the standalone
     * check when there is no driver.
     */
    fun isCurrentTerminalConnected(): Boolean {
        timber().i("isCurrentTerminalConnected, currentTerminalBean - $currentTerminalBean")
        if (isSigmaPay() || isSkyPos()) return true
        return if (!usbHelper.isUsbDeviceConnected(currentTerminalBean?.deviceId ?: "")) {
            timber().i("isCurrentTerminalConnected, don't find  id - ${currentTerminalBean?.deviceId}")
            isStandalonePosTerminalAvailable()
        } else {
            currentTerminal?.isConnected() ?: isStandalonePosTerminalAvailable()
        }
    }

    /**
     * False for STANDALONE_POS as well, since that terminal has no driver.
     */
    val isCurrentTerminalExists: Boolean get() {
        return (currentTerminal != null).also { timber().i("isCurrentTerminalExists - ${it}") }
    }

    fun isCurrentTerminalPaired(): Boolean {
        return (currentTerminalBean?.isPaired ?: false).also { timber().i("isCurrentTerminalPaired - $it") }
    }

    fun isCurrentTerminalUnPaired(): Boolean {
        return (currentTerminalBean?.isUnpaired ?: false).also { timber().i("isCurrentTerminalUnPaired - $it") }
    }

    fun getCurrentTerminalName(): String {
        return currentTerminalBean?.name ?: ""
    }

    fun getCurrentTerminalDeviceCode(): DeviceCode {
        return (currentTerminalBean?.deviceCode ?: DeviceCode.UNKNOWN).also {
            timber().i("getCurrentTerminalDeviceCode - $it")
        }
    }

    val terminalState: TerminalState? get() {
        timber().i("getTerminalState, currentTerminalBean - $currentTerminalBean")
        return currentTerminal?.getTerminalState()
    }

    /**
     * Needs both isSameDevice and an equal deviceId; the same model plugged back in under a new
     * deviceId gives false.
     */
    fun isTerminalBeanCurrent(terminalBean: TerminalBean): Boolean {
        return (currentTerminalBean != null && currentTerminalBean!!.isSameDevice(terminalBean) && currentTerminalBean!!.deviceId == terminalBean.deviceId)
            .also { timber().i("isTerminalBeanCurrent - $it, terminalBean - $terminalBean, currentTerminalBean - $currentTerminalBean")}
    }

    /**
     * True while the status is PAIRING, which is set by pair and by setupTerminals for a
     * previously paired terminal.
     */
    val isCurrentTerminalConnecting: Boolean get() {
        return (currentTerminalBean?.isPairing ?: false).also { timber().i("isCurrentTerminalConnecting - $it") }
    }

    /**
     * Reads preferences on every call rather than currentTerminalBean, so it stays true after a
     * standalone success until clearTerminalInfo or a new save.
     */
    fun isStandalonePosTerminalAvailable(): Boolean {
        val terminal = terminalPreferencesHelper.getTerminal()
        return (terminal != null && terminal.deviceCode == DeviceCode.STANDALONE_POS).also { timber().i("isStandalonePosTerminalAvailable - $it") }
    }

    /**
     * Copies only the status to the first list entry with isSameDevice. When the bean is itself
     * that entry, the copy changes nothing. No match is only logged. Nothing is published here, so
     * callers follow up with publishTerminals.
     */
    private fun updatePairingInfo(terminalBean: TerminalBean) {
        timber().i("updatePairingInfo, terminalBean - $terminalBean")
        val beanForUpdating = terminalsBeansList.firstOrNull { it.isSameDevice(terminalBean) }
        if (beanForUpdating != null) {
            beanForUpdating.status = terminalBean.status
        } else {
            timber().e("Terminal isn't found in TerminalManager")
        }
    }

    private fun publishTerminals() {
        timber().i("publishTerminals, terminals list - $terminalsBeansList")
        terminalsBeansSubject.onNext(terminalsBeansList)
    }

    /**
     * False without a driver; picks the branch used for a changed deviceId in
     * subscribeToDevicesUpdates.
     */
    fun doesCurrentTerminalNeedToProcessLibraryPermission(): Boolean {
        return currentTerminal?.needToProcessLibraryPermission() ?: false
    }
}
