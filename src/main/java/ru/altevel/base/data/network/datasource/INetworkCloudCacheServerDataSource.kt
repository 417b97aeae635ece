/*
 * Defines how lists of items of type T are pushed to a cloud cache server. They go either as POST,
 * PUT or DELETE HTTP requests or as MQTT create, update and delete messages. Callers can check
 * MQTT connectivity and device support to pick one path, and each operation is returned as a
 * Completable.
 */
package ru.altevel.base.data.network.datasource

import io.reactivex.Completable
import ru.altevel.base.data.network.model.EntityType

interface INetworkCloudCacheServerDataSource<T> {

    fun isMqttConnected(): Boolean

    fun canUseMqttOnThisDevice(): Boolean

    fun sendPostCCSRequest(entityType: EntityType, updated: List<T>): Completable

    fun sendPutCCSRequest(entityType: EntityType, added: List<T>): Completable

    fun sendDeleteCCSRequest(entityType: EntityType, deleted: List<T>): Completable

    /**
     * Besides the returned Completable, each publish method takes onSuccess and onFailure
     * callbacks for the outcome of the publish.
     */
    fun publishMqttCreateMessage(entityType: EntityType,
                                 created: List<T>,
                                 onSuccess: () -> Unit,
                                 onFailure: (Throwable) -> Unit): Completable

    fun publishMqttUpdateMessage(entityType: EntityType,
                                 updated: List<T>,
                                 onSuccess: () -> Unit,
                                 onFailure: (Throwable) -> Unit): Completable

    fun publishMqttDeleteMessage(entityType: EntityType,
                                 deleted: List<T>,
                                 onSuccess: () -> Unit,
                                 onFailure: (Throwable) -> Unit): Completable
}
