/*
 * Three nullable sort flags mapped through Jackson, each defaulting to null; nothing forces sorted
 * and unsorted to disagree.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class BeerDocumentSort(
    @JsonProperty("sorted") var sorted: Boolean? = null,
    @JsonProperty("unsorted") var unsorted: Boolean? = null,
    @JsonProperty("empty") var empty: Boolean? = null,
)
