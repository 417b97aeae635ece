/*
 * Sell point record for network payloads that both libraries can read: Jackson ignores unknown
 * properties and Gson maps each field by its serialized name. Text fields and menu default to
 * null, and the four flags default to false.
 */
package ru.altevel.account.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID
import ru.altevel.base.data.network.model.InnerEntityIdDto

@JsonIgnoreProperties(ignoreUnknown = true)
class SellPointCCSDto(

    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,

    @SerializedName("menu")
    val menu: InnerEntityIdDto? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("inn")
    val inn: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("loyalEntityName")
    val loyalEntityName: String? = null,

    @SerializedName("useTables")
    val useTables: Boolean = false,

    @SerializedName("useTaps")
    val useTaps: Boolean = false,

    @SerializedName("payMeLogin")
    val payMeLogin: String? = null,

    @SerializedName("payMePassword")
    val payMePassword: String? = null,

    @SerializedName("timeZone")
    val timeZone: String? = null,

    @SerializedName("printOrderNumbers")
    val printOrderNumbers: Boolean = false

)
