/*
 * Use case that hands a new set of server endpoints to the network data source.
 */
package ru.zenlalio.core.domain.usecase

import javax.inject.Inject

import ru.zenlalio.core.repository.network.INetworkDataSource
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase

class UpdateEndpointsUseCase @Inject constructor(
        private val networkDataSource: INetworkDataSource
): IUpdateEndpointsUseCase {
    override fun update(
        url: String,
        socketUrl: String,
        ccsUrl: String?,
        uploadUrl: String?,
        mqttUrl: String?,
        alias: String?
    ) {
        // Arguments pass straight through in the same order, unvalidated, and nullable ones can
        // reach setEndPoints as null.
        networkDataSource.setEndPoints(url, socketUrl, ccsUrl, uploadUrl, mqttUrl, alias)
    }
}
