/*
 * Wraps a database MenuModifier for the menu domain, reading its id, name, formatted price text
 * and numeric price once at construction. A missing name becomes an empty string. Equality and
 * hashing use only the id.
 */
package ru.altevel.mainmenu.domain.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID

import ru.altevel.base.utils.StringUtil
import ru.altevel.base.utils.extensions.orZero
import ru.altevel.mainmenu.data.db.model.MenuModifier

class ModifierModel(modifier: MenuModifier) : Serializable {

    val id: UUID = modifier.id
    val name = modifier.name ?: ""
    /**
     * Display text, produced by StringUtil with 2 passed alongside the price; priceValue keeps the
     * number for arithmetic.
     */
    val price: String = StringUtil.getCurrencyString(modifier.price, 2)
    val priceValue: BigDecimal = modifier.price.orZero()


    /**
     * The runtime classes must match exactly, so a subclass instance never equals a ModifierModel.
     * Two modifiers with the same id but different prices count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other != null
                && other.javaClass == javaClass
                && id == (other as ModifierModel).id
               )
    }

    // Equality is by id only, so the hash must depend on id only
    override fun hashCode(): Int = id.hashCode()

}
