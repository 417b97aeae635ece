/*
 * Carries one user record as received from the network. Only id is required, the two flags default
 * to false, and the other fields are nullable and mutable. The @SerializedName keys drive Gson,
 * while @JsonIgnoreProperties lets Jackson skip properties this class lacks.
 */
package ru.altevel.account.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
class UserCCSDto(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("login")
    var login: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("patronymic")
    var patronymic: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("activated")
    var activated: Boolean = false,
    @SerializedName("authorities")
    var authorities: String? = null,
    @SerializedName("inn")
    var inn: String? = null
)
