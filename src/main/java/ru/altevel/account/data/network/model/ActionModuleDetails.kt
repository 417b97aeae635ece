/*
 * Pairs an optional module id with the target device's UUID.
 */
package ru.altevel.account.data.network.model

import java.util.UUID

data class ActionModuleDetails(
    val moduleId: String?,
    val deviceId: UUID
)
