/*
 * Holds a fiscal document's details, with each property tied by Jackson to the JSON field of the
 * same name.
 */
package ru.altevel.fiscal.data.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Every property has a default, so an instance can be built with no arguments: shiftNumber starts
 * at 1, fnNumber at the string "0" and total at BigDecimal.ZERO.
 */
data class FiscalParams(
    @JsonProperty("fiscalDocumentNumber")
    val fiscalDocumentNumber: Int = 0,
    @JsonProperty("fnNumber")
    val fnNumber: String = "0",
    @JsonProperty("shiftNumber")
    val shiftNumber: Int = 1,
    @JsonProperty("fiscalDocumentDateTime")
    val fiscalDocumentDateTime: String = "",
    @JsonProperty("fiscalDocumentSign")
    val fiscalDocumentSign: String = "",
    @JsonProperty("fiscalReceiptNumber")
    val fiscalReceiptNumber: Int = 0,
    @JsonProperty("registrationNumber")
    val registrationNumber: String = "",
    @JsonProperty("total")
    val total: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("fnsUrl")
    val fnsUrl: String = ""
)
