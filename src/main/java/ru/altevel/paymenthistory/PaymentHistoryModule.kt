/*
 * App-scoped payment-history module that adds nothing of its own and passes the injected
 * SigmaRetrofit and MigrationPreferencesHelper straight to BaseSigmaModule.
 */
package ru.altevel.paymenthistory

import javax.inject.Inject
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.module.BaseSigmaModule

@PerApp
class PaymentHistoryModule @Inject constructor(
    sigmaRetrofit: SigmaRetrofit,
    migrationPreferencesHelper: MigrationPreferencesHelper
) : BaseSigmaModule(sigmaRetrofit, migrationPreferencesHelper)
