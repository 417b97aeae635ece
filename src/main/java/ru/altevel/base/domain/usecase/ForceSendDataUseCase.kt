/*
 * Pushes locally stored items from a time range to the cache server, one entity type at a time in
 * sync order. Only types that pass canBeSent() and whose repository is an
 * ICloudCacheServerRepository take part. A send error or a null result becomes completion, so one
 * failing type does not stop the rest.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.repository.ICloudCacheServerRepository
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.provider.IRestSyncRepoProvider
import ru.altevel.base.domain.provider.ISyncOrderingProvider

@PerApp
class ForceSendDataUseCase @Inject constructor(
        private val repoProvider: IRestSyncRepoProvider,
        private val orderingProvider: ISyncOrderingProvider,
        private val mqttDelegate: MqttDelegate
) {

    fun sendPeriodItems(from: Long, to: Long): Completable {
        return Observable.fromIterable(getEntitiesThatCanBeSent()).concatMapCompletable { type ->
            when (val repo = repoProvider.provideByEntityName(type.entityName)) {
                is ICloudCacheServerRepository -> {
                    repo.sendPeriodItems(from, to)?.onErrorComplete() ?: Completable.complete()
                }
                else -> {
                    Completable.complete()
                }
            }
        }
    }

    private fun getEntitiesThatCanBeSent(): List<EntityType> {
        return orderingProvider.allEntitiesOrdering.filter { it.canBeSent() }.filter {
            // The MQTT flag is read while the list is built, which happens when sendPeriodItems is
            // called rather than when it is subscribed. LoyaltyCardDiscountValue is dropped only
            // when MQTT does not work on this device.
            val notWorkingMqtt = mqttDelegate.mqttNotWorkingOnThisDevice
            val isLoyaltyCardDiscount = it == EntityType.LoyaltyCardDiscountValue

            return@filter !(notWorkingMqtt && isLoyaltyCardDiscount)
        }
    }

}
