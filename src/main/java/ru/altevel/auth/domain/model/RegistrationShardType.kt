/*
 * Module-internal enum naming three registration shard kinds: MASTER, SERVICES, TRANSPORT.
 */
package ru.altevel.auth.domain.model

internal enum class RegistrationShardType {
    MASTER, SERVICES, TRANSPORT
}
