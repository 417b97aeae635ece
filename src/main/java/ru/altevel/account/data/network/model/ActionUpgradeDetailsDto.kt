/*
 * Pairs an optional tariff string with the target device's UUID.
 */
package ru.altevel.account.data.network.model

import java.util.UUID

data class ActionUpgradeDetailsDto(
    val tariff: String?,
    val deviceId: UUID
)
