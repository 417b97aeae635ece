/*
 * Registers printers with the shared device manager when the module initializes. The base module's
 * init runs first with the previous migration number. Then the fiscal printer, if one is set up,
 * and each workshop printer are added to the device list.
 */
package ru.altevel.fiscal

import javax.inject.Inject
import ru.zenlalio.hardware.domain.usecase.IDeviceManager
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager

@PerApp
class FiscalModule @Inject constructor(
    sigmaRetrofit: SigmaRetrofit,
    private val deviceManager: IDeviceManager,
    private val fiscalPrinterProvider: FiscalPrinterProvider,
    private val workshopPrinterManager: WorkshopPrinterManager,
    migrationPreferencesHelper: MigrationPreferencesHelper
) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper) {

    override fun init(prevMigrationNumber: Int) {
        super.init(prevMigrationNumber)
        // setupPrinter may return null, and then no fiscal device is added.
        fiscalPrinterProvider.setupPrinter()?.also { deviceManager.addDeviceToList(it) }
        // Each workshop printer is logged at info level before it is added, in the order the
        // manager returns them.
        workshopPrinterManager.setupWorkshopsPrinters().forEach {
            timber().i(it.toString())
            deviceManager.addDeviceToList(it)
        }
    }
}
