/*
 * Declares an app-scoped module that adds nothing of its own; it passes the injected SigmaRetrofit
 * and MigrationPreferencesHelper straight to BaseSigmaModule.
 */
package ru.altevel.upd

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

@PerApp
class UpdModule @Inject constructor(sigmaRetrofit: SigmaRetrofit,
                             migrationPreferencesHelper: MigrationPreferencesHelper)
    : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper)
