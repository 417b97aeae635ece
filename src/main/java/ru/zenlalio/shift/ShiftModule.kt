/*
 * App-scoped injectable module that adds no members and only passes its Sigma Retrofit and
 * migration preferences helper to BaseSigmaModule.
 */
package ru.zenlalio.shift

import javax.inject.Inject
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

@PerApp
class ShiftModule
@Inject constructor(
    sigmaRetrofit: SigmaRetrofit,
    migrationPreferencesHelper: MigrationPreferencesHelper
) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper)
