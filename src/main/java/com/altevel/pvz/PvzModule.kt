/*
 * An app-scoped injectable module that hands SigmaRetrofit and MigrationPreferencesHelper straight
 * to BaseSigmaModule and adds nothing of its own.
 */
package com.altevel.pvz

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

@PerApp
class PvzModule @Inject constructor(
    sigmaRetrofit: SigmaRetrofit,
    migrationPreferencesHelper: MigrationPreferencesHelper
) :
        BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper)
