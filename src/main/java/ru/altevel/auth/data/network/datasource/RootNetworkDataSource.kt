/*
 * Resolves the server shard for a login or a code through a root-level RootApi proxy requested
 * from SigmaRetrofit on each call.
 */
package ru.altevel.auth.data.network.datasource

import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.auth.data.network.api.RootApi
import ru.altevel.auth.data.network.model.Shard
import ru.altevel.base.data.network.SigmaRetrofit

open class RootNetworkDataSource @Inject constructor(
        private val sigmaRetrofit: SigmaRetrofit
) {

    /**
     * Requested again on each access rather than cached.
     */
    private val api: RootApi
        get() = sigmaRetrofit.createRootApi(RootApi::class.java)

    fun requestBaseUrl(login: String): Single<Shard> {
        return api.requestBaseUrl(login)
    }

    fun requestBaseUrlByCode(code: String): Single<Shard> {
        return api.requestBaseUrlByCode(code)
    }
}
