/*
 * Wraps a nullable list of sell point UUIDs for a specialist.
 */
package ru.altevel.mainmenu.data.network.model

import java.util.UUID

data class SpecialistSellPoint(
    val sellPoints: List<UUID>?
)
