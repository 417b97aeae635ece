/*
 * Creates the appointments module on top of BaseSigmaModule by passing the injected SigmaRetrofit
 * and MigrationPreferencesHelper straight through, with no members of its own.
 */
package ru.altevel.appointment

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

@PerApp
class AppointmentsModule @Inject constructor(
        sigmaRetrofit: SigmaRetrofit,
        migrationPreferencesHelper: MigrationPreferencesHelper) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper)
