/*
 * Network form of a beer tap; only id and isDeleted are non-null.
 */
package com.altevel.beertap.data.network.model

import java.util.UUID

data class BeerTapCCSDto(
    val id: UUID,
    val isDeleted: Boolean,
    val name: String?,
    val lineCode: String?,
    val sellPointId: UUID?
)
