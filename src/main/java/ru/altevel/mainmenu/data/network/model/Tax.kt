/*
 * Describes one tax entry that Jackson reads while skipping unknown keys. Reading id or name
 * before they are assigned throws.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Tax {
    lateinit var id: String
    lateinit var name: String
    var defaultTax = false
}
