/*
 * Provides the main menu module as an injectable scoped with @PerApp. It only passes its Retrofit
 * client and migration preferences to BaseSigmaModule and adds no members of its own.
 */
package ru.altevel.mainmenu

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

@PerApp
class MainMenuModule @Inject constructor(
        sigmaRetrofit: SigmaRetrofit,
        migrationPreferencesHelper: MigrationPreferencesHelper) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper) {
}
