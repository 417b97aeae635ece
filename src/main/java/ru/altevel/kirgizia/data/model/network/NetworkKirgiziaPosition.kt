/*
 * Network form of one position, turned by map into the database KirgiziaPosition.
 */
package ru.altevel.kirgizia.data.model.network

import ru.altevel.kirgizia.data.model.db.KirgiziaPosition

data class NetworkKirgiziaPosition(
        val name: String,
        val itemType: Int,
        val taxSystem: Int,
        val vatCode: Int,
        val cashStCode: Int,
        val cardStCode: Int
) {

    /**
     * Copies all six fields by name, so the argument order here does not matter.
     */
    fun map(): KirgiziaPosition = KirgiziaPosition(
            name = name,
            itemType = itemType,
            vatCode = vatCode,
            cashStCode = cashStCode,
            cardStCode = cardStCode,
            taxSystem = taxSystem
    )
}
