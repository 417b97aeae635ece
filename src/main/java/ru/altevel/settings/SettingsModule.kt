/*
 * Wires the settings feature into the shared module base and runs its preference migration step,
 * which turns on product creation by barcode scan.
 */
package ru.altevel.settings

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule
import ru.altevel.settings.data.prefs.SettingsPreferencesHelper

@PerApp
class SettingsModule @Inject constructor(
    sigmaRetrofit: SigmaRetrofit,
    migrationPreferencesHelper: MigrationPreferencesHelper,
    private val settingsPreferencesHelper: SettingsPreferencesHelper
) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper) {

    override fun doMigration(current: Int) {
        // Only a current value of 1 changes anything; any other value leaves the settings
        // untouched.
        when (current) {
            1 -> {
                settingsPreferencesHelper.saveCreateProductByBarcodeScan(true)
            }
        }
    }

}
