/*
 * Applies MQTT change messages to local repositories. The public save parses the JSON into an
 * MqttCommand, leaving it empty when the message carries this device's id or an unknown operation.
 * The private save then hands a non-empty command to the repository found by entity name. Nothing
 * is written until initial data is loaded, and empty commands complete without any action. Parse
 * failures surface as errors of the returned Completable.
 */
package ru.altevel.base.domain.usecase

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.data.network.model.ChangesType
import ru.altevel.base.data.network.model.MqttOperation
import ru.altevel.base.data.network.model.MqttOperationType
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.domain.provider.IRestSyncRepoProvider
import ru.altevel.base.utils.extensions.timber

class MqttSaveUseCase @Inject constructor(
        private val provider: IRestSyncRepoProvider,
        private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
        private val preferencesManager: PreferencesManager
) {

    fun save(data: String): Completable {
        return Single.fromCallable {
            // Runs inside fromCallable, so non-object JSON throws into the Completable's error
            // path instead of the caller.
            val jsonObject = JsonParser().parse(data).asJsonObject
            val entity = jsonObject.getAsJsonPrimitive("operation").asString
            val deviceIdFromMessage = jsonObject.getAsJsonPrimitive("deviceId")
            val requestBody = jsonObject.getAsJsonObject("requestBody")
            val operation = MqttOperation.getByName(entity)

            // Messages sent by this device and unknown operations are skipped
            if ((deviceIdFromMessage != null &&
                            deviceInfoPrefs.deviceId == deviceIdFromMessage.asString) ||
                    operation == null) {
                timber().d("[MQTT] will do nothing for ${operation?.entityType?.entityName}")
                MqttCommand()
            } else {
                // The array key is the entity name plus "s": an entity name of order reads
                // requestBody.orders.
                val jsonArray = requestBody.getAsJsonArray("${operation.entityType.entityName}s")
                MqttCommand(operation, jsonArray)
            }
        }.flatMapCompletable {
            save(it)
        }
    }

    private fun save(command: MqttCommand): Completable {
        // Checked per message, so messages arriving before the initial load are dropped, not
        // queued.
        if (!preferencesManager.isInitialDataLoaded) {
            return Completable.complete()
        }

        val operation = command.operation
        val jsonArray = command.jsonArray

        return if (operation == null || jsonArray == null) {
            Completable.complete()
        } else {
            val repo = provider.provideByEntityName(operation.entityType.entityName)
            timber().i("[MQTT] will do ${operation.type} for ${operation.entityType.entityName}")

            // The when is used as an expression, so every MqttOperationType needs a branch here
            // mapping it to its ChangesType.
            when (operation.type) {
                MqttOperationType.CREATE -> repo.save(ChangesType.Creation, jsonArray)

                MqttOperationType.DELETE -> repo.save(ChangesType.Delete, jsonArray)

                MqttOperationType.UPDATE -> repo.save(ChangesType.Modification, jsonArray)
            }
        }
    }

    private data class MqttCommand(
            val operation: MqttOperation? = null,
            val jsonArray: JsonArray? = null
    )
}
