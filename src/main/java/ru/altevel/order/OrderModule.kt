/*
 * Hooks the order feature into startup: after the shared module's migration-aware init runs, it
 * initialises the injected order manager.
 */
package ru.altevel.order

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule
import ru.altevel.order.domain.IOrderManager

@PerApp
class OrderModule @Inject constructor(
    sigmaRetrofit: SigmaRetrofit,
    migrationPreferencesHelper: MigrationPreferencesHelper,
    private val orderManager: IOrderManager
) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper) {

    override fun init(prevMigrationNumber: Int) {
        super.init(prevMigrationNumber)
        // Called only after super.init returns, so order manager setup follows the base module's
        // init for this migration number.
        orderManager.init()
    }
}
