/*
 * Holds a menu product's id, name and price as plain values.
 */
package ru.altevel.mainmenu.domain.model

import java.math.BigDecimal
import java.util.UUID

data class ProductModel(val menuProductId: UUID,
                        val name: String,
                        val price: BigDecimal)
