/*
 * Sales order with company, sell point, shift and document data plus wineItems and bearItems,
 * identified by a random UUID by default.
 */
package ru.altevel.egais.domain.model

import java.util.UUID

data class AlcoOrder(
    val companyInn: String,
    val companyKpp: String? = null,
    val sellPointName: String,
    val sellPointAddress: String,
    val fnFactoryNumber: String,
    val userId: String,
    val shiftNumber: Int,
    val documentNumber: Int,
    val wineItems: List<AlcoOrderWineItem> = emptyList(),
    val bearItems: List<AlcoOrderBearItem> = emptyList(),
    val uid: UUID = UUID.randomUUID()
) {
    /**
     * Construction throws IllegalArgumentException when both item lists are empty; one non-empty
     * list is enough.
     */
    init {
        require(wineItems.isNotEmpty() || bearItems.isNotEmpty())
    }
}
