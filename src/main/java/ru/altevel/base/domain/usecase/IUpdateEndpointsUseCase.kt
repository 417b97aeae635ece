/*
 * Replaces server endpoints: base and socket URLs are required, the other four are optional.
 */
package ru.altevel.base.domain.usecase

interface IUpdateEndpointsUseCase {
    fun update(baseUrl: String,
               socketUrl: String,
               ccsUrl: String?,
               uploadUrl: String?,
               mqttUrl: String?,
               alias: String?)
}
