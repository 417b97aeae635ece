/*
 * Jackson binds the JSON taxes array into a list of Tax and drops every other field.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The taxes list answered by the taxes endpoint. lateinit: reading before assignment throws.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TaxesResponse {
    lateinit var taxes: List<Tax>
}
