/*
 * Pairs a price and an nds value, both held as strings.
 */
package ru.altevel.mainmenu.domain.model

data class FreePriceModel(
        val price: String,
        val nds: String
)
