/*
 * Request body shared by beer document create (POST) and update (PUT). Every field is nullable,
 * and Jackson annotations on the constructor parameters set each JSON key.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.util.Date
import java.util.UUID

data class BeerCreateUpdateDocumentBodyDto(
    @param:JsonProperty("beerTapId") val beerTapId: UUID?,
    @param:JsonProperty("productVariationId") val productVariationId: UUID?,
    @param:JsonProperty("quantity") val quantity: BigDecimal?,
    @param:JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", shape = JsonFormat.Shape.STRING)
    @param:JsonProperty("expirationDate") val expirationDate: Date?,
    @param:JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", shape = JsonFormat.Shape.STRING)
    @param:JsonProperty("customExpirationDate") val customExpirationDate: Date?,
    @param:JsonProperty("dataMatrix") val dataMatrix: String?
)
