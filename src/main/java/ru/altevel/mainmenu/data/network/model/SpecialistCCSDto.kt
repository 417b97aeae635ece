/*
 * Carries a specialist's record from network JSON: name parts, fired and deleted flags, picture
 * and the sell points the specialist is linked to, each held by an inner id object.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID
import ru.altevel.base.data.network.model.InnerEntityIdDto

/**
 * This is a plain class rather than a data class, so two instances compare by reference;
 * sellPoints defaults to an empty list when Kotlin code omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SpecialistCCSDto(
    @SerializedName("id") val id: UUID,
    @SerializedName("isDeleted") val isDeleted: Boolean = false,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("patronymic") val patronymic: String? = null,
    @SerializedName("fired") val fired: Boolean = false,
    @SerializedName("sellPoints") val sellPoints: List<InnerEntityIdDto>? = arrayListOf(),
    @SerializedName("userPic") val userPic: String? = null,
)
