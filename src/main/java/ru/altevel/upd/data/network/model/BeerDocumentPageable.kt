/*
 * Paging details mapped to JSON keys through Jackson's JsonProperty; every property is a nullable
 * var defaulting to null.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Sort details nest as a BeerDocumentSort under the sort key, and paged and unpaged are
 * independent flags that nothing here keeps consistent.
 */
data class BeerDocumentPageable(
    @JsonProperty("sort") var sort: BeerDocumentSort? = null,
    @JsonProperty("offset") var offset: Int? = null,
    @JsonProperty("pageSize") var pageSize: Int? = null,
    @JsonProperty("pageNumber") var pageNumber: Int? = null,
    @JsonProperty("unpaged") var unpaged: Boolean? = null,
    @JsonProperty("paged") var paged: Boolean? = null,
)
