/*
 * Forwards the time sync and feature toggle requests to two services; toggles come back as a map
 * of string keys to boolean flags.
 */
package ru.zenlalio.core.repository.network.requests

import io.reactivex.Single
import ru.zenlalio.core.network.FeatureService
import ru.zenlalio.core.network.SyncService

class SyncRequests(
    private val syncService: SyncService,
    private val featureService: FeatureService
) {
    fun syncTime(): Single<Long> = syncService.syncTime()

    fun getFeatureToggles(): Single<Map<String, Boolean>> = featureService.getFeatureToggles()
}
