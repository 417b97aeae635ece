/*
 * Dagger-provided app-scoped module that adds nothing of its own and passes the injected Retrofit
 * wrapper and migration preferences up to BaseSigmaModule.
 */
package ru.altevel.auth

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

@PerApp
class AuthModule @Inject constructor(
        sigmaRetrofit: SigmaRetrofit,
        migrationPreferencesHelper: MigrationPreferencesHelper
) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper)
