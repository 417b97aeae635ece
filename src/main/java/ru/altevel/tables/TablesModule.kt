/*
 * Declares the tables module as an injectable BaseSigmaModule annotated @PerApp, passing the
 * Retrofit client and migration preferences straight to its base.
 */
package ru.altevel.tables

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

@PerApp
class TablesModule @Inject constructor(
        sigmaRetrofit: SigmaRetrofit,
        migrationPreferencesHelper: MigrationPreferencesHelper
) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper)
