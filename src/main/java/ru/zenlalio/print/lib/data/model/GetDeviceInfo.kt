/*
 * Request type that passes the command name getDeviceInfo to BaseEntity.
 */
package ru.zenlalio.print.lib.data.model

class GetDeviceInfo : BaseEntity("getDeviceInfo")
