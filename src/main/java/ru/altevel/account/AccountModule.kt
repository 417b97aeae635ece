/*
 * Declares the account feature's module, built by injection from a SigmaRetrofit and a
 * MigrationPreferencesHelper that it hands unchanged to BaseSigmaModule.
 */
package ru.altevel.account

import javax.inject.Inject
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

@PerApp
class AccountModule @Inject constructor(
    sigmaRetrofit: SigmaRetrofit,
    migrationPreferencesHelper: MigrationPreferencesHelper
) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper)
