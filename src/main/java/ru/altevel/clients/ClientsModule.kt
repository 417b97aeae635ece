/*
 * Application-scoped, injectable BaseSigmaModule that only forwards its SigmaRetrofit and
 * MigrationPreferencesHelper to the base constructor.
 */
package ru.altevel.clients

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

@PerApp
class ClientsModule @Inject constructor(
    sigmaRetrofit: SigmaRetrofit,
    migrationPreferencesHelper: MigrationPreferencesHelper
) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper)
