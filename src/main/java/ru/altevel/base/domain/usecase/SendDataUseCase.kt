/*
 * Sends pending entity data to the cloud server in a fixed order, one entity type at a time.
 * getEntitiesThatCanBeSent narrows the ordering provider's list to sendable types. sendData and
 * hasDataToSend both walk that list and look up each type's repository by entity name. Before each
 * send the MQTT state is checked, and a failed check ends the whole chain with
 * MqttNotConnectedException.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.mqtt.exception.MqttNotConnectedException
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.repository.ICloudCacheServerRepository
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.provider.IRestSyncRepoProvider
import ru.altevel.base.domain.provider.ISyncOrderingProvider

/**
 * Use case for sending data to cloud server
 */
@PerApp
class SendDataUseCase @Inject constructor(
    private val repoProvider: IRestSyncRepoProvider,
    private val orderingProvider: ISyncOrderingProvider,
    private val mqttDelegate: MqttDelegate
) {

    /**
     * Send data that has [ICloudCacheServerRepository.needToSendEntity] flag
     */
    @Suppress("UNUSED_PARAMETER")
    fun sendData(syncTime: Long = System.currentTimeMillis()): Completable {
        // concatMapCompletable sends types strictly one after another. A repository error is
        // swallowed by onErrorComplete so later types still go out, and a type whose repository is
        // not an ICloudCacheServerRepository is skipped.
        return Observable.fromIterable(getEntitiesThatCanBeSent())
            .concatMapCompletable { entityType ->
                Single.fromCallable {
                    // Evaluated per type at subscription, so a connection lost mid-run stops the
                    // remaining types.
                    canSendData()
                }.flatMapCompletable { canSendData ->
                    if (canSendData)
                        (repoProvider.provideByEntityName(entityType.entityName) as? ICloudCacheServerRepository)
                            ?.sendRequest()
                            ?.onErrorComplete()
                            ?: Completable.complete()
                    else
                        Completable.error(MqttNotConnectedException())
                }
            }
    }

    fun hasDataToSend(): Boolean {
        // Stops at the first repository reporting pending data; repositories without the cloud
        // interface count as false.
        return getEntitiesThatCanBeSent().any { entityType ->
            val repository = repoProvider.provideByEntityName(entityType.entityName)
            (repository as? ICloudCacheServerRepository)?.needToSendEntity() == true
        }
    }

    fun getEntitiesThatCanBeSent(): List<EntityType> {
        val logoutSyncEntities = orderingProvider.allEntitiesOrdering.asIterable().filter { now ->
            now.canBeSent()
        }
        // LoyaltyCardDiscountValue is dropped only when MQTT is flagged as not working on this
        // device.
        return logoutSyncEntities.filter { entityType ->
            !(mqttDelegate.mqttNotWorkingOnThisDevice && entityType == EntityType.LoyaltyCardDiscountValue)
        }
    }

    /**
     * When MQTT is flagged unusable here, sending proceeds without a connection.
     */
    private fun canSendData(): Boolean {
        return mqttDelegate.isConnected || mqttDelegate.mqttNotWorkingOnThisDevice
    }

}
