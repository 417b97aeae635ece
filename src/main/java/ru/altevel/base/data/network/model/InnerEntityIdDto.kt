package ru.altevel.base.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A reference to another cloud entity by its id alone, as in {"id": "..."}.
 */
data class InnerEntityIdDto(
    @field:[SerializedName("id") JsonProperty("id")]
    @param:JsonProperty("id")
    val id: UUID
)
