/*
 * Syncs payment scripts from the cloud cache server through SyncRepositoryV2, which stores them
 * via the injected default data source. This class supplies only the API call and the entity name.
 * The response already contains PaymentScript, so no mapping step is involved.
 */
package ru.altevel.payment.data.repository

import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.SyncRepositoryV2
import ru.altevel.payment.data.db.model.PaymentScript
import ru.altevel.payment.data.network.api.PaymentScriptApi

/**
 * Entity name returned by entityName for the base class.
 */
private const val PAYMENT_SCRIPT = "payment_script"

class PaymentScriptRepository @Inject constructor(
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        defaultDataSource: IBaseDataSource
) : SyncRepositoryV2<PaymentScript>(PaymentScript::class.java, prefs, defaultDataSource), IPaymentScriptRepository {

    /**
     * Custom getter, so each access creates the API through createCCSApi anew.
     */
    private val api: PaymentScriptApi
        get() = sigmaRetrofit.createCCSApi(PaymentScriptApi::class.java)

    /**
     * Forwards the ids and query params unchanged and returns the server's SyncResponse as it is.
     */
    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String,
                             params: Map<String, String>): Single<SyncResponse<PaymentScript>> {
        return api.getPaymentScripts(companyId, sellPointId, deviceId, params)
    }

    override val entityName: String
        get() = PAYMENT_SCRIPT

}
