/*
 * Employee record for network payloads that both libraries can read: Jackson skips unknown
 * properties and Gson maps each field by its serialized name. Only id has no default, while pin
 * and user start as null.
 */
package ru.altevel.account.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID
import ru.altevel.base.data.network.model.InnerEntityIdDto

@JsonIgnoreProperties(ignoreUnknown = true)
class EmployeeCCSDto(
    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,

    @SerializedName("pin")
    var pin: String? = null,

    @SerializedName("isBlocked")
    var isBlocked: Boolean = false,

    @SerializedName("user")
    var user: InnerEntityIdDto? = null
)
