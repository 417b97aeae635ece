/*
 * Base Serializable contract for menu items, giving name, id and color, and deriving an uppercase
 * short name.
 */
package ru.altevel.mainmenu.domain.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable
import java.util.Locale
import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
interface IMenuItem : Serializable {

    val name: String

    val itemId: UUID

    val color: Int

    /**
     * Uppercases with the default locale: "coffee" gives "CO", "x" gives "X", and an empty name
     * gives an empty string.
     */
    val shortName: String
        get() = when {
            name.isEmpty() -> ""
            name.length == 1 -> name.uppercase(Locale.getDefault())
            else -> name.substring(0, 2).uppercase(Locale.getDefault())
        }
}
