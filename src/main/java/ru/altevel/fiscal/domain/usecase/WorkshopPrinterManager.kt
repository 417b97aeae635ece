/*
 * Manages per-workshop receipt printers kept in preferences as a map from workshop UUID to
 * DeviceBean, and prints workshop receipts on them. Each print builds a fresh printer from the
 * stored device through PrinterFactory. Before printing, it copies that device's belt width and
 * code page into the receipt's print options. Only the test print publishes to the shared response
 * stream; regular workshop printing leaves outcomes to the caller.
 */
package ru.altevel.fiscal.domain.usecase

import io.reactivex.Completable
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.print.lib.data.ReceiptPrintModel
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.data.prefs.WorkshopPrinterPreferencesHelper
import ru.altevel.fiscal.data.repository.printer.PrinterFactory
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider

@PerApp
class WorkshopPrinterManager @Inject constructor(
        private val printerFactory: PrinterFactory,
        private val printerPreferencesHelper: WorkshopPrinterPreferencesHelper,
        private val preferencesHelper: PrinterPreferencesHelper,
        private val buildInfoProvider: IBuildInfoProvider,
        private val fiscalPrinterProvider: FiscalPrinterProvider) : BasePrinterManager() {

    fun getWorkshopsPrinters(): HashMap<UUID, DeviceBean> = printerPreferencesHelper.getWorkshopsPrinters()

    /**
     * Returns a snapshot list of the stored devices in the map's iteration order.
     */
    fun setupWorkshopsPrinters(): List<DeviceBean> {
        return printerPreferencesHelper.getWorkshopsPrinters().values.toList()
    }

    fun getWorkshopsPrinter(id: UUID?): DeviceBean? = printerPreferencesHelper.getWorkshopsPrinters()[id]

    fun removeWorkshopPrinter(id: UUID?) = printerPreferencesHelper.removeWorkshopPrinter(id)

    /**
     * A null id or device is ignored, so this method never saves an entry with a null key.
     */
    fun saveWorkshopPrinter(workshopID: UUID?, device: DeviceBean?) {
        if (workshopID != null && device != null) {
            printerPreferencesHelper.saveWorkshopPrinter(workshopID, device)
        }
    }

    /**
     * Returns true when any stored workshop id is in the list; for example, list [a, b] with
     * stored keys {b, c} gives true. An empty list returns false without reading preferences.
     */
    fun isAnyWorkshopPrinters(itemsWorkshopsList: List<UUID>): Boolean {
        if (itemsWorkshopsList.isEmpty()) {
            return false
        }
        printerPreferencesHelper.getWorkshopsPrinters().keys.forEach {
            if (itemsWorkshopsList.contains(it)) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing when the workshop has no stored printer or the factory returns null. It runs
     * synchronously and publishes nothing, so exceptions go straight to the caller.
     */
    fun printWorkshopReceipt(workshopId: UUID?, receipt: ReceiptPrintModel) {
        getWorkshopsPrinter(workshopId)?.let {
            val printer = printerFactory.createReceiptPrinter(it)
            receipt.printOptions.beltWidth = it.beltWidth
            receipt.printOptions.codePage = it.codePage
            printer?.printWorkshopReceipt(workshopId, receipt)
        }
    }

    /**
     * A workshop without a stored printer still completes and publishes success.
     */
    fun printTestWorkshopReceipt(workshopId: UUID?, testReceipt: ReceiptPrintModel): Completable {
        return Completable.fromAction {
            getWorkshopsPrinter(workshopId)?.let {
                testReceipt.printOptions.beltWidth = it.beltWidth
                testReceipt.printOptions.codePage = it.codePage
                printerFactory.createReceiptPrinter(it)?.printNoFiscalReceipt(testReceipt)
            }
        }.doOnComplete {
            handleSuccess()
        }.doOnError { throwable ->
            handleError(throwable)
        }

    }

    /**
     * The same receipt object is reused, so each workshop's belt width and code page overwrite the
     * previous ones before printing. A throw at one workshop ends the action, and later workshops
     * in the set are not printed.
     */
    fun printWorkshopReceipts(receipt: ReceiptPrintModel, checkWorkshops: HashSet<UUID>): Completable {
        return Completable.fromAction {
            val workshopsPrinters = getWorkshopsPrinters()
            checkWorkshops.forEach {
                if (workshopsPrinters.containsKey(it)) {
                    printWorkshopReceipt(it, receipt)
                }
            }
        }
    }
}
