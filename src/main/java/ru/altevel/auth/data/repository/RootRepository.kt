package ru.altevel.auth.data.repository

import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.auth.data.network.datasource.RootNetworkDataSource
import ru.altevel.auth.data.network.model.Shard

/**
 * Thin pass-through to the network source. Neither method retries, caches or maps errors, so
 * failures reach subscribers unchanged.
 */
class RootRepository @Inject constructor(
        private val rootNetworkDataSource: RootNetworkDataSource
) {

    /**
     * Request [Shard] for baseUrl
     *
     * @param login
     */
    fun requestBaseUrl(login: String): Single<Shard> {
        return rootNetworkDataSource.requestBaseUrl(login)
    }

    /**
     * Request [Shard] by code
     *
     * @param code code from device
     */
    fun requestBaseUrlByCode(code: String): Single<Shard> {
        return rootNetworkDataSource.requestBaseUrlByCode(code)
    }
}
