/*
 * Immutable data class bundling company, device, version, business type, model and country with a
 * ConnectionMessageType.
 */
package ru.altevel.base.data.mqtt.model

data class ConnectionMessage(
    val companyId: String,
    val deviceId: String,
    val version: String,
    val businessType: String,
    val model: String,
    val operationType: ConnectionMessageType,
    val country: String
)
