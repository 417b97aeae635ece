package ru.altevel.upd.domain.model

import java.util.UUID

/**
 * A beer tap as the set-on-tap screen lists it.
 */
data class UpdBeerTapVM(
    val id: UUID,
    val name: String
)
