package ru.zenlalio.operations

import javax.inject.Inject
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

/**
 * Not the Dagger module of the same name in ru.zenlalio.operations.di. The subcomponent uses that one.
 */
@PerApp
class OperationsModule @Inject constructor(
        sigmaRetrofit: SigmaRetrofit,
        migrationPreferencesHelper: MigrationPreferencesHelper
) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper)
