/*
 * Declares the app-scoped support module. It takes SigmaRetrofit and MigrationPreferencesHelper
 * through injection, passes both straight to BaseSigmaModule and adds no members of its own.
 */
package ru.altevel.support

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

@PerApp
class SupportModule @Inject constructor(
    sigmaRetrofit: SigmaRetrofit,
    migrationPreferencesHelper: MigrationPreferencesHelper
) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper)
