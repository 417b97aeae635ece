/*
 * Serializable holder for a variation's tax value: a default flag, a name and a tax section.
 */
package ru.altevel.mainmenu.domain.model

import java.io.Serializable

data class ProductVariationTaxValueVM(
        var isDef: Boolean = false,
        var name: String? = null,
        var taxSection: Byte = 0
) : Serializable
{
    companion object {
        private const val serialVersionUID = 9199773193974767296L
    }
}
