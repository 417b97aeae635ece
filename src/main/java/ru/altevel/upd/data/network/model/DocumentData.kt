/*
 * Gson-mapped container that holds a required marking Document with an optional item list and raw
 * body.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName

data class DocumentData(
        @SerializedName("items")
        val items: List<DocumentItem>?,
        @SerializedName("markingDocument")
        val markingDocument: Document,
        @SerializedName("body")
        val body: String?
)
