/*
 * The three kinds of change that an MqttOperation can carry.
 */
package ru.altevel.base.data.network.model

@Suppress("EnumEntryName")
enum class MqttOperationType { CREATE, UPDATE, DELETE }
