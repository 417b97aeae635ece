/*
 * Links one specialist to one expertise in network JSON, with both sides nested as full objects
 * rather than bare ids.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Jackson skips unknown JSON properties here rather than failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SpecialistExpertiseLinkCCSDto(
    @SerializedName("id") val id: UUID,
    @SerializedName("isDeleted") val isDeleted: Boolean = false,
    @SerializedName("expertise") val expertise: ExpertiseCCSDto? = null,
    @SerializedName("specialist") val specialist: SpecialistCCSDto? = null,
)
