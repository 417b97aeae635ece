/*
 * Splits a weight barcode into vendor code, kilograms and grams, and turns them into a sale
 * quantity.
 */
package ru.altevel.mainmenu.domain.model

import java.math.BigDecimal

import ru.altevel.mainmenu.data.db.model.ProductUnit

data class WeightBarcodeModel(
        val vendorCode: String,
        val weightKg: String,
        val weightG: String
) {

    fun getQuantity(units: ProductUnit.ProductUnitType?): BigDecimal {
        return if (units != ProductUnit.ProductUnitType.INTEGER) {
            // Kilograms "1" and grams "250" give 1.250.
            BigDecimal(weightKg).add(BigDecimal("0.${weightG}"))
        } else {
            BigDecimal.ONE
        }
    }
}
