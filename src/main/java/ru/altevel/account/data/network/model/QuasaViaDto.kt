/*
 * Wraps a customer receipt kept as a raw Jackson JSON tree.
 */
package ru.altevel.account.data.network.model

import com.fasterxml.jackson.databind.JsonNode

data class QuasaViaDto(
    val customerReceipt: JsonNode
)
