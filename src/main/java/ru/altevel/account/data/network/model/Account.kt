package ru.altevel.account.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID
import ru.altevel.support.data.network.model.CallCenter

/**
 * The signed-in account as the server returns it: the user, the company and its active sell
 * point, this device, and the support line. Unknown JSON fields are ignored; absent fields keep
 * their defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Account(
    @field:JsonProperty("id")
    var id: UUID? = null,
    @field:JsonProperty("login")
    var login: String? = null,
    @field:JsonProperty("firstName")
    var firstName: String? = null,
    @field:JsonProperty("lastName")
    var lastName: String? = null,
    @field:JsonProperty("email")
    var email: String? = null,
    @field:JsonProperty("phoneNumber")
    var phoneNumber: String? = null,
    @field:JsonProperty("inn")
    var inn: String? = null,
    @field:JsonProperty("businessType")
    var businessType: String? = null,
    @field:JsonProperty("activeCompany")
    var activeCompany: UUID? = null,
    @field:JsonProperty("activeSellPoint")
    var activeSellPoint: AccountSellPoint? = null,
    @field:JsonProperty("deviceId")
    var deviceId: String? = null,
    @field:JsonProperty("deviceName")
    var deviceName: String? = null,
    @field:JsonProperty("daysUntilDoomsday")
    var daysUntilDoomsday: Int = 0,
    @field:JsonProperty("callCenter")
    var callCenter: CallCenter = CallCenter()
)
