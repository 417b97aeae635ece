/*
 * Exception subclass without message or cause; only its type distinguishes it.
 */
package ru.altevel.base.data.mqtt.exception

class MqttProgressException : Exception()
