/*
 * Holds one page of beer documents as read by Jackson, with the list under the JSON key content
 * plus paging totals and position flags.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field has a default, so documents starts as an empty list and all other values as null
 * until the JSON supplies them.
 */
data class BeerDocuments(

    @JsonProperty("content")
    var documents: List<BeerDocumentDto> = arrayListOf(),

    @JsonProperty("pageable")
    var pageable: BeerDocumentPageable? = null,

    @JsonProperty("totalElements")
    var totalElements: Int? = null,

    @JsonProperty("totalPages")
    var totalPages: Int? = null,

    @JsonProperty("last")
    var last: Boolean? = null,

    @JsonProperty("sort")
    var sort: BeerDocumentSort? = null,

    @JsonProperty("size")
    var size: Int? = null,

    @JsonProperty("number")
    var number: Int? = null,

    @JsonProperty("first")
    var first: Boolean? = null,

    @JsonProperty("numberOfElements")
    var numberOfElements: Int? = null,

    @JsonProperty("empty")
    var empty: Boolean? = null

)
