/*
 * Picks a receipt printer device description, builds a ReceiptPrinter for it, and copies device,
 * registration and fiscal storage data from the printer into PrinterPreferencesHelper.
 * setupPrinter must run first, because it fills receiptPrinterBean and printer. Until then,
 * initPrinter and updateFnInfo return Completables that do nothing. setupPrinter starts
 * initPrinter on the io scheduler without waiting, so saved preferences may still be stale when it
 * returns. internalInit reads device info and then status, reads registration and FN info only for
 * fiscalized devices, and saves the bean last.
 */
package ru.altevel.fiscal.domain.provider

import android.content.Context
import android.content.pm.PackageManager

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceBeanFactory
import ru.zenlalio.print.lib.data.model.Dto10Error
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.data.repository.ReceiptPrinter
import ru.altevel.fiscal.data.repository.printer.PrinterFactory

@PerApp
class FiscalPrinterProvider @Inject constructor(
    private val context: Context,
    private val printerFactory: PrinterFactory,
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val buildInfoProvider: IBuildInfoProvider
) {

    /**
     * Both properties are written only by setupPrinter and stay null until it has run.
     */
    var receiptPrinterBean: DeviceBean? = null
        private set
    var printer: ReceiptPrinter? = null
        private set

    fun setupPrinter() : DeviceBean? {
        // getPackageVersion returns null both when the package is not installed and when no
        // package manager is available, and either case selects the debug branch.
        val packageVersion = getPackageVersion("ru.obvonex.drivers10.service")
        if (packageVersion==null) {
            // No ATOL driver service installed: fall back to a debug printer
            receiptPrinterBean = DeviceBean().apply {
                this.protocol = "debug"
            }
            receiptPrinterBean?.status = DeviceBean.Status.PAIRED
        } else {
            // A previously saved bean is reused unchanged. Only when none is stored is a default
            // created, marked PAIRED and saved, so later calls pick up the saved one.
            receiptPrinterBean = printerPreferencesHelper.printer
            if (receiptPrinterBean == null) {
                receiptPrinterBean = DeviceBeanFactory.create(DeviceBeanFactory.DeviceBeanType.ATOL_DKKT10_PRINTER)
                receiptPrinterBean?.status = DeviceBean.Status.PAIRED
                printerPreferencesHelper.savePrinter(receiptPrinterBean)
            }
        }
        // Both branches above assign receiptPrinterBean before this line, which is what the !!
        // relies on.
        printer = printerFactory.createReceiptPrinter(receiptPrinterBean!!)
        // The subscription is not kept and its result is not awaited. Errors only reach the log,
        // and the bean is returned while initialization may still be running.
        initPrinter().subscribeOn(Schedulers.io()).subscribe({
            timber().i("initPrinter done")
        }, timber()::e)
        return receiptPrinterBean
    }

    /**
     * fromAction defers the work until subscription. Nothing is written when printer is still null
     * or getFnInfo returns null.
     */
    fun updateFnInfo(): Completable {
        return Completable.fromAction {
            printer?.let {
                it.getFnInfo()?.let {
                    printerPreferencesHelper.fnSerialNumber = it.serial
                    printerPreferencesHelper.fnVersion = it.fnFfdVersion
                    printerPreferencesHelper.expirationDate = it.validityDate
                }
            }
        }
    }

    /**
     * The printer property is read when the Completable is subscribed, not when it is built.
     */
    fun initPrinter(): Completable {
        return Completable.fromAction {
            printer?.let { internalInit(it) }
        }
    }

    private fun internalInit(printer: ReceiptPrinter) {
        // Model and belt width are set on the printer's own device object, which is the object
        // saved at the end.
        val bean = printer.device
        try {
            val deviceInfo = printer.getDeviceInfo()
            bean.model = deviceInfo.modelName
            bean.beltWidth = deviceInfo.receiptLineLength
            printerPreferencesHelper.serialNumber = deviceInfo.serial
            printerPreferencesHelper.firmwareVersion = deviceInfo.configurationVersion
            printerPreferencesHelper.ffd12FfdVersion = deviceInfo.fnFfdVersion
            printerPreferencesHelper.ffd12ConfigurationVersion = deviceInfo.configurationVersion

            val deviceStatus = printer.getDeviceStatus()
            // When isKirgizia is true the device counts as fiscalized whatever its status says. A
            // null status counts as not fiscalized.
            bean.isFiscalized = buildInfoProvider.isKirgizia || (deviceStatus?.isFiscalized() ?: false)
            if (bean.isFiscalized) {
                val registrationInfo = printer.getRegistrationInfo()
                if (registrationInfo != null) {
                    val organization = registrationInfo.organization
                    val device = registrationInfo.device
                    printerPreferencesHelper.companyName = organization.name
                    printerPreferencesHelper.email = organization.email
                    printerPreferencesHelper.taxId = organization.vatin
                    printerPreferencesHelper.legalAddress = organization.address
                    val organizationTaxationTypes = organization.taxationTypes
                    printerPreferencesHelper.taxation = organizationTaxationTypes
                    printerPreferencesHelper.paymentsAddress = device.paymentsAddress
                    printerPreferencesHelper.kktFfdVersion = device.ffdVersion
                    printerPreferencesHelper.kktAutoMode = device.autoMode
                    printerPreferencesHelper.kktEncryption = device.encryption
                    printerPreferencesHelper.kktInternet = device.internet
                    printerPreferencesHelper.kktService = device.service
                    printerPreferencesHelper.kktBso = device.bso
                    printerPreferencesHelper.kktLottery = device.lottery
                    printerPreferencesHelper.offlineMode = device.offlineMode
                    printerPreferencesHelper.kktGambling = device.gambling
                    printerPreferencesHelper.kktExcise = device.excise
                    printerPreferencesHelper.registrationNumber = device.registrationNumber
                    // Nullable capability flags are stored as false when the registration data
                    // leaves them out.
                    printerPreferencesHelper.kktInsurance = device.insurance ?: false
                    printerPreferencesHelper.kktPawnShop = device.pawnShop ?: false
                    printerPreferencesHelper.setDeviceSupportsMarking(device.marking ?: false)

                    // The device default wins, then the first organization type, and otherwise the
                    // stored default is left unchanged. For example, a null device default with
                    // organization types [A, B] stores A.
                    if (device.defaultTaxationType != null) {
                        printerPreferencesHelper.defaultTaxation = device.defaultTaxationType
                    } else {
                        if (organizationTaxationTypes.isNotEmpty()) {
                            printerPreferencesHelper.defaultTaxation = organizationTaxationTypes[0]
                        }
                    }
                    // VAT and payment object types are copied only when isKirgizia is true.
                    if (buildInfoProvider.isKirgizia) {
                        printerPreferencesHelper.vat = device.vat
                        printerPreferencesHelper.paymentObjectTypes = device.paymentObject
                    }
                    printerPreferencesHelper.agentTypes = organization.agents
                    val ofd = registrationInfo.ofd
                    printerPreferencesHelper.ofdName = ofd.name
                    printerPreferencesHelper.ofdVatin = ofd.vatin
                    val fnInfo = printer.getFnInfo()
                    printerPreferencesHelper.fnSerialNumber = fnInfo.serial
                    // When the FN reports no FFD version, the device's registered FFD version is
                    // stored instead.
                    printerPreferencesHelper.fnVersion = fnInfo.fnFfdVersion ?: device.ffdVersion
                    printerPreferencesHelper.expirationDate = fnInfo.validityDate

                    val ism = registrationInfo.ism
                    if (ism != null) {
                        printerPreferencesHelper.setIsmHost(ism.host)
                        printerPreferencesHelper.setIsmPort(ism.port)
                    }
                }
            }
        } catch (e: PrintException) {
            // FN interface errors and unsupported operations are tolerated; the device is still saved
            if (e.code != Dto10Error.FN_INTERFACE.code && e.code != Dto10Error.FN_INTERFACE_OLD.code
                && PrintException.UNSUPPORTED_OPERATION != e.message
            ) {
                // Any other PrintException skips savePrinter and makes the Completable fail.
                // Preferences written before the failure stay written.
                throw e
            }
        }
        // This line is reached both after success and after a tolerated exception, so a partly
        // filled bean can be saved.
        printerPreferencesHelper.savePrinter(bean)
    }

    private fun getPackageVersion(packageName: String): String? {
        return try {
            // A null packageManager is handled the same way as a missing package.
            val packageManager = context.packageManager ?: return null
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

}
