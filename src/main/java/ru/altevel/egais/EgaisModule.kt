/*
 * Provides an app-scoped, injectable module that passes its network client and migration
 * preferences helper straight to BaseSigmaModule.
 */
package ru.altevel.egais

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

@PerApp
class EgaisModule @Inject constructor(
    sigmaRetrofit: SigmaRetrofit,
    migrationPreferencesHelper: MigrationPreferencesHelper
) : BaseSigmaModule(
    sigmaRetrofit,
    migrationPreferencesHelper
)
