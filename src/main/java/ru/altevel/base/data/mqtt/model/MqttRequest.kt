/*
 * Generic envelope around a typed body; each instance built without a deviceId gets a new random
 * UUID.
 */
package ru.altevel.base.data.mqtt.model

import java.util.UUID

data class MqttRequest<T>(
        val version: String = "",
        val operation: String = "",
        val companyId: String = "",
        val deviceId: UUID = UUID.randomUUID(),
        val requestBody: T
)
