/*
 * Declares the network entry point that hands out request wrappers and the synchronization API,
 * and lets callers change the server endpoints at runtime.
 */
package ru.zenlalio.core.repository.network

import ru.zenlalio.core.repository.network.requests.AuthRequests
import ru.zenlalio.core.repository.network.requests.CommonRequests
import ru.zenlalio.core.repository.network.requests.SyncRequests
import ru.altevel.base.data.network.api.RestSynchronizationApi
import ru.altevel.kirgizia.data.datasource.IKirgiziaNetworkDataSource

interface INetworkDataSource : IKirgiziaNetworkDataSource {
    fun syncRequests(): SyncRequests

    fun commonRequests(): CommonRequests

    fun authRequest(): AuthRequests

    fun restSynchronizationApi(): RestSynchronizationApi

    /**
     * Only url and socketUrl are non-null; qrPaymentUrl defaults to null so callers can omit it.
     */
    fun setEndPoints(url: String, socketUrl: String, ccsUrl: String?, uploadUrl: String?, mqttUrl: String?, alias: String?, qrPaymentUrl: String? = null)
}
