/*
 * Gathers a one-off snapshot of the till's settings, fiscal registration and attached hardware,
 * and emits it as one SynchronizationDeviceInfo. collect zips two sources. One is a reactive chain
 * that loads the sell point's actual workshops and the alcohol settings, then builds a
 * DeviceStatisticDto from settings, printer preferences and hardware managers. The other is a
 * callable that reads device, build and printer identity values. The statistic is stored into the
 * identity object, and that object is what subscribers receive. Building the statistic also pushes
 * a subset of its flags to SigmaAnalytics as a side effect, and nothing is read until the returned
 * Observable is subscribed.
 */
package ru.altevel.analytics.domain.deviceinfo

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import ru.zenlalio.hardware.domain.model.DeviceInterface
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.zenlalio.qasl_reader_lib.hardware.ScannerMode
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.analytics.data.deviceinfo.network.model.DeviceStatisticDto
import ru.altevel.analytics.data.deviceinfo.network.model.EgaisDto
import ru.altevel.analytics.data.deviceinfo.network.model.PrinterInfoDto
import ru.altevel.analytics.data.deviceinfo.network.model.RegistrationInfoDto
import ru.altevel.analytics.data.deviceinfo.network.model.ScalesInfoDto
import ru.altevel.analytics.data.deviceinfo.network.model.ScannerInfoDto
import ru.altevel.analytics.data.deviceinfo.network.model.SynchronizationDeviceInfo
import ru.altevel.analytics.data.deviceinfo.network.model.TerminalInfoDto
import ru.altevel.analytics.data.deviceinfo.network.model.WorkshopsInfoDto
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.presentation.ui.utils.DateTimeUtil
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.scales.domain.IScaleManager
import ru.altevel.settings.data.SettingsRepository
import ru.altevel.settings.data.WorkshopRepository

/**
 * Сбор сведений о кассе, её настройках и подключённом оборудовании для аналитики.
 */
@PerApp
class CollectKassaInfoUseCase @Inject constructor(
        private val workshopRepository: WorkshopRepository,
        private val workshopPrinterManager: WorkshopPrinterManager,
        private val terminalManager: TerminalManager,
        private val scaleManager: IScaleManager,
        private val scannersManager: IScannersManager,
        private val featureHelper: IFeatureHelper,
        private val buildInfoProvider: IBuildInfoProvider,
        private val terminalPreferencesHelper: TerminalPreferencesHelper,
        private val printerPreferencesHelper: PrinterPreferencesHelper,
        private val alcoSettings: AlcoSettingsPreferencesHelper,
        private val subscriptionHelper: SubscriptionHelper,
        private val sellPointPrefs: SellPointPreferencesHelper,
        private val settingsRepository: SettingsRepository,
        private val deviceInfo: DeviceInfoPreferencesHelper,
        private val accountInfo: AccountInfoPreferencesHelper
) {

    /**
     * zip pairs the n-th emission of each source, and fromCallable emits exactly once. So the
     * result emits at most once, and only after collectKassInfo has emitted. An error in either
     * source errors the result. The combiner writes the statistic into the identity object and
     * returns that same instance rather than a copy.
     */
    fun collect(): Observable<SynchronizationDeviceInfo> = Observable.zip(collectKassInfo(), Observable.fromCallable { collectDeviceInfoValues() },
            BiFunction<DeviceStatisticDto, SynchronizationDeviceInfo, SynchronizationDeviceInfo> { deviceStatistics, data ->
                data.deviceStatistics = deviceStatistics
                data
            })!!

    /**
     * Runs inside fromCallable, so terminal and printer preferences are read at subscription time,
     * not when collect is called.
     */
    private fun collectDeviceInfoValues(): SynchronizationDeviceInfo {
        val terminal = terminalPreferencesHelper.getTerminal()
        val printer = printerPreferencesHelper.printer
        // Arguments are positional. The printer label is the model unless it is null or empty,
        // then the name, then "". For example, model "" and name "X" give "X". The serial number
        // is read only when a printer is saved; otherwise it is "". The connection type is null
        // when there is no printer.
        return SynchronizationDeviceInfo(buildInfoProvider.deviceModel,
                buildInfoProvider.versionWithAppName,
                printer?.model.takeUnless { it.isNullOrEmpty() } ?: printer?.name ?: "",
                terminal?.name ?: "",
                buildInfoProvider.OSVersion,
                printer?.let { printerPreferencesHelper.serialNumber } ?: "",
                mapIFaceToConnectionType(printer?.iface),
                DateTimeUtil.getTimeFromStringInISOFormat(printerPreferencesHelper.expirationDate),
                printerPreferencesHelper.taxId)
    }

    /**
     * Turns the printer interface into the label sent to the server. Null or any interface not
     * listed yields null, so the connection type is simply left out for those.
     */
    private fun mapIFaceToConnectionType(type: DeviceInterface?): String? = when (type) {
        DeviceInterface.LAN_WIFI -> "TCP"
        DeviceInterface.BLUETOOTH -> "BLUETOOTH"
        DeviceInterface.USB -> "USB"
        DeviceInterface.INTERNAL -> "EMBEDDED"
        else -> null
    }

    /**
     * Each workshops DTO waits for the alcohol settings Single before the statistic is built. That
     * means the settings, printer flags and hardware states in the map are read after the settings
     * arrive, once per workshops emission.
     */
    private fun collectKassInfo() =
            collectWorkshops()
                    .flatMapSingle { workshops ->
                        alcoSettings.getSettings().map {
                            // Pairs both results so the following map can destructure them
                            // together.
                            Pair(workshops, it)
                        }
                    }
                    .map { (workShops, alcoSettings) ->
                        val info = DeviceStatisticDto(
                                        terminalInfo = collectTerminalsInfo(),
                                        receiptPrinterInfo = collectPrintersInfo(),
                                        scannerInfo = collectScanners(),
                                        scalesInfo = collectScales(),
                                        workshopsInfo = workShops,
                                        isRemaindersEnabled = settingsRepository.showRemainders,
                                        isCheckRemaindersEnabled = settingsRepository.checkRemainders,
                                        createProductByBarcodeScan = settingsRepository.showCreateProductByBarcodeScan,
                                        isRoundingEnabled = settingsRepository.roundPriceToZeroCent,
                                        orderAddItemsOnTop = settingsRepository.orderDirectionAddOnTop,
                                        egaisInfo = EgaisDto(alcoSettings.service),
                                        osBuildNumber = buildInfoProvider.OSBuildNumber,
                                        osVersionNumber = buildInfoProvider.OSVersionNumber,
                                        appVersion = buildInfoProvider.versionName,
                                        registrationInfo = collectRegistrationInfo(),
                                        freePriceEnabled = featureHelper.isFeatureEnable(FeatureToggle.SELL_FREE_PRICE),
                                        encashmentOnCloseShift = settingsRepository.encashmentOnCloseShift,
                                        useLinearMenu = settingsRepository.isLinearMenu,
                                        useWeightBarcodes = settingsRepository.useWeightBarcodes,
                                        printPaperCheck = printerPreferencesHelper.printPaperCheck,
                                        printRefundCheck = printerPreferencesHelper.printRefundCheck,
                                        printPaperCorrectionReport = printerPreferencesHelper.printCorrectionReport,
                                        printPaperShiftsReport = printerPreferencesHelper.printShiftsReport,
                                        printZeroSumsInShifts = printerPreferencesHelper.printZeroSumsInShiftsReport,
                                        printTerminalSlip = printerPreferencesHelper.printTerminalSlip,
                                        printTerminalReport = printerPreferencesHelper.printTerminalReport
                                )
                        // Side effect on every emission, before info is returned. Company id and
                        // device uid go only to analytics and are not part of the DTO. Only the
                        // seven listed flags are forwarded, not the print settings.
                        SigmaAnalytics.setDeviceData(isRemaindersEnabled = info.isRemaindersEnabled,
                                isCheckRemaindersEnabled = info.isCheckRemaindersEnabled,
                                createProductByBarcodeScan = info.createProductByBarcodeScan,
                                isRoundingEnabled = info.isRoundingEnabled,
                                orderAddItemsOnTop = info.orderAddItemsOnTop,
                                freePriceSellEnabled = info.freePriceEnabled,
                                useLinearMenu = info.useLinearMenu,
                                companyId = accountInfo.getCompanyId(),
                                deviceId = deviceInfo.getDeviceUid())
                        // The built statistic is what zip later stores into the device info.
                        info
                    }

    /**
     * Every field comes from printer preferences. Taxation types are converted one by one, so an
     * empty list stays empty. Only the FFD version, OFD VATIN and OFD name are replaced with ""
     * when null; the other values pass through as stored.
     */
    private fun collectRegistrationInfo(): RegistrationInfoDto {
        return RegistrationInfoDto(
                companyAddress = printerPreferencesHelper.legalAddress,
                companyVatin = printerPreferencesHelper.taxId,
                companyName = printerPreferencesHelper.companyName,
                companyTaxationTypes = printerPreferencesHelper.taxation.map { TaxationType.transformFromPrinterTaxationType(it) },
                companyAgents = printerPreferencesHelper.agentTypes,
                companyEmail = printerPreferencesHelper.email,
                kktPaymentsAddress = printerPreferencesHelper.paymentsAddress,
                kktFfdVersion = printerPreferencesHelper.kktFfdVersion.orEmpty(),
                kktAutoMode = printerPreferencesHelper.kktAutoMode,
                kktEncryption = printerPreferencesHelper.kktEncryption,
                kktInternet = printerPreferencesHelper.kktInternet,
                kktService = printerPreferencesHelper.kktService,
                kktBso = printerPreferencesHelper.kktBso,
                kktLottery = printerPreferencesHelper.kktLottery,
                kktGambling = printerPreferencesHelper.kktGambling,
                kktExcise = printerPreferencesHelper.kktExcise,

                ofdVatin = printerPreferencesHelper.ofdVatin.orEmpty(),
                ofdName = printerPreferencesHelper.ofdName.orEmpty(),
                registrationNumber = printerPreferencesHelper.registrationNumber
        )
    }

    /**
     * The connection flag comes straight from the terminal manager. The terminal type and device
     * code are sent as their toString() text.
     */
    private fun collectTerminalsInfo(): TerminalInfoDto {
        return TerminalInfoDto(terminalManager.isCurrentTerminalConnected(),
                terminalManager.getPosTerminalType().toString(),
                terminalManager.getCurrentTerminalDeviceCode().toString())
    }

    private fun collectPrintersInfo(): PrinterInfoDto {
        // True only when a saved printer has exactly this device id and is paired. With no saved
        // printer the result is false.
        return PrinterInfoDto(printerPreferencesHelper.printer?.let { it.deviceId == "ru.obvonex.drivers10.service" && it.isPaired } ?: false)
    }

    /**
     * The menu id is read lazily at subscription. Each list the repository emits produces one
     * WorkshopsInfoDto. connectedPrintersCount counts workshops whose non-null id is a key in the
     * workshop-printer map. For example, workshops with ids 1, 2 and null, against a map holding
     * key 2, give a printer count of 1 and a workshops count of 3.
     */
    private fun collectWorkshops(): Observable<WorkshopsInfoDto> {
        return Observable.fromCallable { sellPointPrefs.sellPointMenuId }
                .flatMap { workshopRepository.queryForAllActualWorkshop(it) }
                .flatMap { workshops ->
                    val printerCount = workshops.count { it.id?.let { workshopsPrinterId ->
                        workshopPrinterManager.getWorkshopsPrinters()!!.containsKey(workshopsPrinterId) } == true }
                    // hasMenuItem depends only on the WORKSHOPS subscription, not on whether any
                    // workshops exist.
                    return@flatMap Observable.just(WorkshopsInfoDto(hasMenuItem = subscriptionHelper.isEnabled(Subscription.WORKSHOPS),
                            connectedPrintersCount = printerCount,
                            workshopsCount = workshops.size))
                }
    }

    /**
     * Connection state and scale name are taken as reported by the scale manager at the moment the
     * statistic is built.
     */
    private fun collectScales(): ScalesInfoDto {
        return ScalesInfoDto(scaleManager.isConnected(), scaleManager.scaleName())
    }

    /**
     * The current scanner is read once, so all three fields describe the same scanner. With no
     * scanner, connected is false, the name is null and the VCOM flag is false.
     */
    private fun collectScanners(): ScannerInfoDto {
        val scanner = scannersManager.currentScanner

        // Connected requires both a scanner and its isConnected flag. The VCOM flag is true only
        // when the scanner's mode equals USB_VCOM, and a null mode counts as false.
        return ScannerInfoDto(scanner != null && scanner.isConnected,
                scanner?.name,
                scanner?.mode?.let { it == ScannerMode.USB_VCOM } ?: false)
    }
}
