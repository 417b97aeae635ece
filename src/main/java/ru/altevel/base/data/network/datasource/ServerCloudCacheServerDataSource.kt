/*
 * Sends domain items to a cloud cache server over HTTP or publishes them to an MQTT broker;
 * subclasses supply item-to-DTO mapping and the HTTP calls. Each HTTP method maps items inside a
 * Single and builds the URL from the company id and the entity path. It then calls the subclass
 * request with the account token, or it only logs when the URL is blank. MQTT publishes wrap the
 * mapped items in an MqttRequest with a command name derived from the entity type. They serialize
 * it with Gson and hand the JSON to MqttDelegate.
 */
package ru.altevel.base.data.network.datasource

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Single
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.mqtt.model.MqttEventType
import ru.altevel.base.data.mqtt.model.MqttRequest
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.api.CCS_API_URL
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.utils.extensions.timber

/**
 * T is the domain item type; Dto is what mapToDto produces and the make*Request methods send, so a
 * subclass fixes both together.
 */
abstract class ServerCloudCacheServerDataSource<T, Dto>(
        private val sigmaRetrofit: SigmaRetrofit,
        private val ccsEntityNameProvider: ICCSEntityNameProvider,
        private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        private val netConfigRepository: INetConfigRepository,
        private val mqttDelegate: MqttDelegate
): INetworkCloudCacheServerDataSource<T> {

    override fun isMqttConnected(): Boolean {
        return mqttDelegate.isConnected
    }

    /**
     * Returns false whenever the delegate has flagged MQTT as not working on this device, whatever
     * the current connection state.
     */
    override fun canUseMqttOnThisDevice(): Boolean = !mqttDelegate.mqttNotWorkingOnThisDevice

    /**
     * Perform POST request to cloud cache server (CCS)
     */
    override fun sendPostCCSRequest(entityType: EntityType, updated: List<T>): Completable {
        // Mapping runs inside fromCallable, so it happens on subscription and an exception from
        // mapToDto surfaces as an error of the returned Completable.
        return Single.fromCallable { mapToDto(updated) }
                .flatMapCompletable { dto ->
                    val url = getCCSUrl(entityType)
                    // A blank URL means getCCSUrl failed, for example because the provider has no
                    // path for this entity type; the Completable then completes successfully
                    // without any request.
                    if (url.isNotBlank()) {
                        timber(this).i("[CCS] Post $url: $entityType")
                        makePostRequest(url, accountInfoPreferencesHelper.tokenAccount, dto)
                    } else {
                        Completable.fromAction {
                            timber(this).i("[CCS] Will not post: $entityType because url is empty (not supported)")
                        }
                    }
                }
    }

    /**
     * Perform PUT request to cloud cache server (CCS)
     */
    override fun sendPutCCSRequest(entityType: EntityType, added: List<T>): Completable {
        // Same flow as the POST path, ending in makePutRequest.
        return Single.fromCallable { mapToDto(added) }
                .flatMapCompletable { dto ->
                    val url = getCCSUrl(entityType)
                    if (url.isNotBlank()) {
                        timber(this).i("[CCS] Put $url: $entityType")
                        makePutRequest(url, accountInfoPreferencesHelper.tokenAccount, dto)
                    } else {
                        Completable.fromAction {
                            timber(this).i("[CCS] Will not Put: $entityType because url is empty (not supported)")
                        }
                    }
                }
    }

    /**
     * Perform DELETE request to cloud cache server (CCS)
     */
    override fun sendDeleteCCSRequest(entityType: EntityType, deleted: List<T>): Completable {
        // Logged eagerly when the Completable is built, unlike the other log lines, which run on
        // subscription.
        timber(this).i("DELETE VIA CSS")
        return Single.fromCallable { mapToDto(deleted) }
                .flatMapCompletable { dto ->
                    val url = getCCSUrl(entityType)
                    if (url.isNotBlank()) {
                        timber(this).i("[CCS] Delete $url: $entityType")
                        makeDeleteRequest(url, accountInfoPreferencesHelper.tokenAccount, dto)
                    } else {
                        Completable.fromAction {
                            timber(this).i("[CCS] Will not Delete: $entityType because url is empty (not supported)")
                        }
                    }
                }
    }

    /**
     * Publish new objects to MQTT broker
     */
    override fun publishMqttCreateMessage(entityType: EntityType,
                                          created: List<T>,
                                          onSuccess: () -> Unit,
                                          onFailure: (Throwable) -> Unit): Completable {
        // For an entity whose MQTT name is N the command becomes CreateNs; the event type comes
        // straight from the entity type.
        val commandName = getMqttCreateCommandName(entityType)
        return publishMqttMessage(commandName, created, entityType.eventType, onSuccess, onFailure)
    }

    /**
     * Publish updated objects to MQTT broker
     */
    override fun publishMqttUpdateMessage(entityType: EntityType,
                                          updated: List<T>,
                                          onSuccess: () -> Unit,
                                          onFailure: (Throwable) -> Unit): Completable {
        val commandName = getMqttUpdateCommandName(entityType)
        return publishMqttMessage(commandName, updated, entityType.eventType, onSuccess, onFailure)
    }

    /**
     * Publish deleted objects to MQTT broker
     */
    override fun publishMqttDeleteMessage(entityType: EntityType,
                                          deleted: List<T>,
                                          onSuccess: () -> Unit,
                                          onFailure: (Throwable) -> Unit): Completable {
        val commandName = getMqttDeleteCommandName(entityType)
        return publishMqttMessage(commandName, deleted, entityType.eventType, onSuccess, onFailure)
    }

    private fun publishMqttMessage(operation: String,
                                   objects: List<T>,
                                   eventType: MqttEventType,
                                   onSuccess: () -> Unit,
                                   onFailure: (Throwable) -> Unit): Completable {
        // All reads and mapping run inside fromAction, so company id, shard alias and device UUID
        // are taken at subscription time, and failures there become Completable errors without
        // calling onFailure.
        return Completable.fromAction {
            val companyId = accountInfoPreferencesHelper.companyId
            val shardAlias = netConfigRepository.getShardAlias()
            val deviceUUID = mqttDelegate.deviceInfoPreferencesHelper.deviceUUID
            val dto = mapToDto(objects)
            val request = MqttRequest("1.0", operation, companyId, deviceUUID, dto)
            val jsonMessage = gson.toJson(request)
            // The delegate's failure callback may pass null, which is replaced with a generic
            // exception so onFailure always gets a Throwable; the Completable completes once
            // publishMessage returns, separately from those callbacks.
            mqttDelegate.publishMessage(jsonMessage, shardAlias, eventType, onSuccess) { onFailure(it ?: Exception("MQTT publish failed")) }
        }
    }

    /**
     * Returns an empty string instead of throwing, which the send methods treat as unsupported.
     */
    private fun getCCSUrl(entityType: EntityType): String {
        var url = ""
        try {
            // Case-sensitive replacement: with company id 42 and entity path goods, the template
            // yields companies/42/goods.
            val uri = CCS_API_URL.replace("{companyId}", accountInfoPreferencesHelper.companyId, false)
                    .replace("{requestPath}", ccsEntityNameProvider.provideByEntityType(entityType), false)

            // The server base comes from the network config, so with base B the full URL is
            // B/companies/42/goods.
            url = "${netConfigRepository.getCCSUrl()}/$uri"
        } catch (ignored: Exception) {
            // ignored. CCS request will not be performed
        }
        return url
    }

    private fun getMqttCreateCommandName( entityType: EntityType): String {
        return "Create${getMqttEntityName(entityType)}s"
    }

    private fun getMqttUpdateCommandName(entityType: EntityType): String {
        return "Update${getMqttEntityName(entityType)}s"
    }

    private fun getMqttDeleteCommandName(entityType: EntityType): String {
        return "Delete${getMqttEntityName(entityType)}s"
    }

    /**
     * Subclasses may override this to change the entity part of MQTT command names; by default it
     * is entityType.name.
     */
    protected open fun getMqttEntityName(entityType: EntityType): String {
        return entityType.name
    }

    /**
     * HTML escaping is disabled so characters such as <, > and & stay literal in the published
     * JSON.
     */
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * Called with the whole list on each send or publish; the same Dto type serves all three HTTP
     * verbs and MQTT.
     */
    abstract fun mapToDto(items: List<T>): Dto

    /**
     * Subclasses perform the HTTP call; url is already absolute and auth is the account token.
     */
    abstract fun makePutRequest(url: String, auth: String, dto: Dto): Completable

    abstract fun makePostRequest(url: String, auth: String, dto: Dto): Completable

    abstract fun makeDeleteRequest(url: String, auth: String, dto: Dto): Completable
}
